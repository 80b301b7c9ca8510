/*
 * A VanHanDetail subtype adding a nullable integer zodiacCode.
 */
package com.he.lichdungsu.domain.model

class Header : VanHanDetail() {
    var zodiacCode: Int? = null
}
