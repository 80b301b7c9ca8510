package com.he.lichdungsu.domain.model

/**
 * Carries the first fields of DataConvert, and isGoodTime for the hour of the date.
 */
class DataDateTime(
    lunar: Lunar,
    val solarMonthYear: String,
    val solarDay: String,
    val lunarMonthTiet: String,
    val canChiYear: String,
    val canChiMonth: String,
    val canChiDay: CanChi,
    canChiHour: String,
    val tietKhi: String,
    val firstDayOfMonthTietKhi: Int,
    val goodOrBadDay: Int,
    isGoodTime: Boolean
): DataConvertTime(lunar, canChiHour, isGoodTime)
