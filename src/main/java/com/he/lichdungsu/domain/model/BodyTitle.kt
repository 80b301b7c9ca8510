/*
 * A VanHanDetail subtype that adds no members of its own.
 */
package com.he.lichdungsu.domain.model

class BodyTitle : VanHanDetail()
