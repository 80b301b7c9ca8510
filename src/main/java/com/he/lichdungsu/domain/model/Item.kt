/*
 * Mutable holder for one displayed calendar day; the constructor sets calendarDisplay to the
 * current time and leaves every other field at its default.
 */
package com.he.lichdungsu.domain.model

import java.util.Calendar

class Item {
    var calendarDisplay: Calendar
    var strNegativeDay: String? = null
    var strCanChi: String? = null
    var isTietKhi = false
    var positiveDay: Int? = null
    var negativeDay: Int? = null
    var isGoodOrBadDay = 0
    var key: String? = null

    constructor() {
        calendarDisplay = Calendar.getInstance()
    }
}
