package com.he.lichdungsu.domain.model

/**
 * lunar, canChiHour and isGoodTime (of the hour) are stored by DataConvertTime.
 */
class DataConvert(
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
    isGoodTime: Boolean,
    val resultNguHanh: ArrayList<String>,
    val resultGioXuatHanh: ArrayList<String>,
    val resultTrucTu: String,
    val dataTietKhi: DataTietKhi,
    val dataCatHung: DataCatHung,
    val arrHour: List<HiepKyHour>,
): DataConvertTime(lunar, canChiHour, isGoodTime)
