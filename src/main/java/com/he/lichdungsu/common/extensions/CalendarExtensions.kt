/*
 * Extension helpers on java.util.Calendar that compare dates field by field, compute a Julian day
 * number, build a Monday-first grid of a month and format dates. The grid helpers work on clones,
 * so the receiver is not moved, and getIndexDayOfWeekInMonth gives the receiver's position in the
 * list built by getActualWeeksOfMonth.
 */
package com.he.lichdungsu.common.extensions

import com.quyenlx.core.util.TimeUtils
import java.util.Calendar

fun Calendar.isTheSameDay(calendar: Calendar): Boolean {
    return get(Calendar.YEAR).equals(calendar.get(Calendar.YEAR))
            && get(Calendar.MONTH).equals(calendar.get(Calendar.MONTH))
            && get(Calendar.DAY_OF_YEAR).equals(calendar.get(Calendar.DAY_OF_YEAR))
}

/**
 * Same as isTheSameDay but the hour of day must also match.
 */
fun Calendar.isTheSameDayCurrent(calendar: Calendar): Boolean {
    return get(Calendar.YEAR).equals(calendar.get(Calendar.YEAR))
            && get(Calendar.MONTH).equals(calendar.get(Calendar.MONTH))
            && get(Calendar.DAY_OF_YEAR).equals(calendar.get(Calendar.DAY_OF_YEAR))
            && get(Calendar.HOUR_OF_DAY).equals(calendar.get(Calendar.HOUR_OF_DAY))
}

fun Calendar.isTheSameMonth(calendar: Calendar): Boolean {
    return get(Calendar.YEAR).equals(calendar.get(Calendar.YEAR))
            && get(Calendar.MONTH).equals(calendar.get(Calendar.MONTH))
}

fun Calendar.getIndexOfWeek(): Int {
    return when (get(Calendar.DAY_OF_WEEK)) {
        Calendar.SATURDAY, Calendar.SUNDAY -> 4

        Calendar.TUESDAY -> 1

        Calendar.WEDNESDAY -> 2

        Calendar.THURSDAY -> 3

        Calendar.FRIDAY -> 4

        else -> 0
    }
}

// Julian day number of this date in the Gregorian calendar
fun Calendar.getJulianDay(): Int {
    val year = get(Calendar.YEAR)
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DATE)
    // a is 1 for January and February and 0 otherwise, so the year is counted from March and a
    // leap day falls at its end.
    val a: Int = (14 - month) / 12
    val y = year + 4800 - a
    val m: Int = month + 12 * a - 3

    // Example: 1 January 2000 gives a=1, y=6799, m=10 and the result 2451545.
    return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045
}

fun Calendar.getActualWeeksOfMonth(): List<Calendar> {
    val weeks = mutableListOf<Calendar>()
    val calendar = this.clone() as Calendar
    calendar.firstDayOfWeek = Calendar.MONDAY
    calendar.set(Calendar.DAY_OF_MONTH, 1)

    val maxWeek = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)

    while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
        calendar.add(Calendar.DATE, -1)
    }
    // Yields maxWeek*7 consecutive days starting at the Monday on or before the 1st; if the 1st is
    // a Wednesday, the list starts two days earlier.
    for (i in 0 until maxWeek * 7) {
        weeks.add(calendar.clone() as Calendar)
        calendar.add(Calendar.DATE, 1)
    }

    return weeks
}

fun Calendar.getIndexDayOfWeekInMonth(): Int {
    var index = -1
    val calendar = this.clone() as Calendar
    calendar.firstDayOfWeek = Calendar.MONDAY
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
        calendar.add(Calendar.DATE, -1)
        index++
    }

    // index ends as the number of days stepped back minus one, so the result is the zero-based
    // slot; for a month starting on Wednesday, day 1 gives 2.
    return index + this.get(Calendar.DAY_OF_MONTH)
}

/**
 * Counts whole months and ignores the days: March 2024 minus November 2023 gives 12 + (2 - 10) =
 * 4.
 */
operator fun Calendar.minus(other: Calendar): Int {
    return 12 * (this.get(Calendar.YEAR) - other.get(Calendar.YEAR)) +
            (this.get(Calendar.MONTH) - other.get(Calendar.MONTH))
}

fun Calendar.toStringWithPattern(pattern: String?): String {
    return TimeUtils.date2String(time, pattern)
}
