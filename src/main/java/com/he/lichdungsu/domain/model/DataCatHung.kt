/*
 * Read-only holder for four text fields: catThan, hungThan, nghi, ki.
 */
package com.he.lichdungsu.domain.model

class DataCatHung(
    val catThan: String,
    val hungThan: String,
    val nghi: String,
    val ki: String
)
