package com.he.lichdungsu.common.extensions.amlich

import java.util.Calendar

// Each entry is a ':'-separated string whose first field is the name it is looked up by.
var i_cat_nhat: ArrayList<String> = ArrayList()
var i_hung_nhat: ArrayList<String> = ArrayList()
var i_cat_thoi: ArrayList<String> = ArrayList()
var i_hung_thoi: ArrayList<String> = ArrayList()
var i_12_truc: ArrayList<String> = ArrayList()

fun iCatNhat2(name: String): Boolean {
    // Matching ignores case and the first match wins. Every entry needs a ':', since indexOf's -1
    // would make substring throw.
    val ls = i_cat_nhat.find { name.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(1) == "*"
}

fun iCatNhat3(name: String): String? {
    val ls = i_cat_nhat.find { name.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun iHungNhat2(name: String): Boolean {
    val ls = i_hung_nhat.find { name.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(1) == "*"
}

fun iHungNhat3(name: String): String? {
    var id = name
    // Drop a trailing " (...)" note before the lookup
    id = if (id.indexOf(" (") != -1) {
        id.substring(0, id.indexOf(" ("))
    } else {
        id
    }
    val ls = i_hung_nhat.find { id.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun iHungThoi3(name: String): String? {
    val ls = i_hung_thoi.find { name.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun iCatThoi3(name: String): String? {
    val ls = i_cat_thoi.find { name.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun iTrucNghiKi(name: String): String? {
    val ls = i_12_truc.find { name.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(1)?.trim()
}

fun countTag(C2: MutableMap<String, Int>, data: String) {
    if (C2.keys.contains(data.trim())) {
        C2[data] = (C2[data] ?: 1) + 1
    } else {
        C2[data] = 1
    }
}

// Cancel out the counts of keys present in both maps, leaving only the difference in the larger one.
fun compareTag(C2: MutableMap<String, Int>, H2: MutableMap<String, Int>) {
    for (k1 in C2.keys) {
        for (k2 in H2.keys) {
            if (k1 == k2) {
                val v1 = C2[k1] ?: 0
                val v2 = H2[k2] ?: 0
                if (v1 == v2) {
                    C2[k1] = 0
                    H2[k2] = 0
                } else if (v1 > v2) {
                    // For example, C2 {a: 3} and H2 {a: 1} leave C2 {a: 2} and H2 {a: 0}. Keys
                    // stay in both maps even at zero.
                    C2[k1] = v1 - v2
                    H2[k2] = 0
                } else {
                    C2[k1] = 0
                    H2[k2] = v2 - v1
                }
            }
        }
    }
}

/**
 * Day number (25567 --> 1-1-1970) of the start of the solar term in effect on this date.
 */
fun Calendar.ngayKhoiTiet(): Int {
    var y: Int = this[Calendar.YEAR]
    var m: Int = this[Calendar.MONTH] + 1
    val d: Int = this[Calendar.DATE]
    var kTiet: Int = khoiTiet()
    // A term starting after today's date has not begun yet, so the one in effect began last month.
    // January wraps to December of the previous year.
    if (kTiet > d) {
        if (m == 1) {
            m = 12
            y--
        } else {
            m--
        }
        val cal: Calendar = clone() as Calendar
        cal[Calendar.YEAR] = y
        cal[Calendar.MONTH] = m - 1
        kTiet = cal.khoiTiet()
    }
    val gc = Calendar.getInstance()
    gc[Calendar.YEAR] = y
    gc[Calendar.MONTH] = m - 1
    gc[Calendar.DATE] = 1
    // Hour 7 keeps the millisecond count in the same UTC day for zones up to seven hours ahead, so
    // the division gives that date.
    gc[Calendar.HOUR_OF_DAY] = 7
    gc[Calendar.MINUTE] = 0
    gc[Calendar.MILLISECOND] = 0
    // Day count since the epoch of the 1st of month m, plus kTiet - 1 to reach the term's start
    // day. For example, kTiet 6 and a 1st at day N give N + 25582.
    return ((10 + kTiet) + (gc.timeInMillis / 86400000) + 25567 - 1).toInt()
}

/**
 * Start of the solar term for this calendar's month.
 */
fun Calendar.khoiTiet(): Int {
    val y: Int = this[Calendar.YEAR]
    val jMonth: Int = this[Calendar.MONTH] + 1
    val m: Int = jMonth
    // Two terms per month, so month 3 asks TietKhi for index 4.
    val d: Int = (m - 1) * 2
    return TietKhi(y, d)
}
