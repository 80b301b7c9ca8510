package com.he.lichdungsu.domain.model

/**
 * lunar and canChiHour are stored by DataConvertTime, and isGoodTime is always false here.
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
    val resultNguHanh: ArrayList<String>,
    val resultGioXuatHanh: ArrayList<String>,
    val resultTrucTu: String,
    val dataTietKhi: DataTietKhi,
    val dataCatHung: DataCatHung,
    val arrHour: List<HiepKyHour>,
): DataConvertTime(lunar, canChiHour, false)
