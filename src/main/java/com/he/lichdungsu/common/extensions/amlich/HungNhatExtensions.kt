/*
 * Decides, for one lunar date, which of many fixed unfavourable-day rules it falls on. Most checks
 * are extension functions on Lunar. They compare the date's can and chi strings with entries of
 * CAN and CHI, picked by a month, a season index 0 to 3 or a TRUC12 index, and return 1 on a match
 * and 0 otherwise. A few instead read the lunar day, the full flag or a year group from TueCanVi
 * or TueChiVi, and tuLy and tuTuyetNhat read a solar Calendar. Each check depends only on its
 * receiver and arguments and shares no mutable state. thuHungThan at the end runs them all, keeps
 * the names whose result is nonzero, then appends names from the list-returning and multi-valued
 * checks.
 */
package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar
import java.util.Calendar

/**
 * Looks only at the lunar day, not can or chi: day 13 is in the list and gives 1, day 14 gives 0,
 * and a day outside 1 to 30 simply never matches.
 */
fun Lunar.tamNuong(): Int {
    val days = listOf(
        3,
        7,
        13,
        18,
        22,
        27,
    )
    return if (this.day in days)
        1
    else 0
}

/**
 * Returns which of the four listed days matched, 1 to 4, rather than a plain flag; the days are
 * eight apart. thuHungThan keeps any nonzero result, so all four count as a match there, while a
 * caller comparing with 1 would only see day 1.
 */
fun Lunar.tuDaiKy(): Int {
    return when (this.day) {
        1 -> 1
        9 -> 2
        17 -> 3
        25 -> 4
        else -> 0
    }
}

/**
 * Another day-only list; day 7 is also in tamNuong's list, so a date on day 7 is flagged by both
 * checks.
 */
fun Lunar.tuBatTuong(): Int {
    val days = listOf(
        4,
        7,
        16,
        19,
        28,
    )
    return if (this.day in days)
        1
    else 0
}

/**
 * Groups month by its remainder modulo 3, one chi index per group: month 4 wants CHI[5], month 8
 * wants CHI[9] and month 12 wants CHI[1]. A month outside 1 to 12, such as 0, hits the else and
 * gives 0.
 */
fun Lunar.tieuHongSa(month: Int): Int {
    return when (month) {
        1, 4, 7, 10 -> if (CHI[5] == chi) 1 else 0
        2, 5, 8, 11 -> if (CHI[9] == chi) 1 else 0
        3, 6, 9, 12 -> if (CHI[1] == chi) 1 else 0
        else -> 0
    }
}


/**
 * One chi index per month with no arithmetic step; the twelve indices 5, 0, 7, 3, 8, 10, 1, 11, 6,
 * 9, 2, 4 use every CHI position once, so each CHI entry is wanted in just one month.
 */
fun Lunar.satChu(month: Int): Int {
    return when (month) {
        1 -> if (CHI[5] == chi) 1 else 0
        2 -> if (CHI[0] == chi) 1 else 0
        3 -> if (CHI[7] == chi) 1 else 0
        4 -> if (CHI[3] == chi) 1 else 0
        5 -> if (CHI[8] == chi) 1 else 0
        6 -> if (CHI[10] == chi) 1 else 0
        7 -> if (CHI[1] == chi) 1 else 0
        8 -> if (CHI[11] == chi) 1 else 0
        9 -> if (CHI[6] == chi) 1 else 0
        10 -> if (CHI[9] == chi) 1 else 0
        11 -> if (CHI[2] == chi) 1 else 0
        12 -> if (CHI[4] == chi) 1 else 0
        else -> 0
    }
}

/**
 * Reads the receiver's own month rather than a parameter, and returns the lunar days to match, or
 * null for a month outside 1 to 12; thuHungThan tests contains(day) and treats null as no match.
 * Days inside a list step by 8, and month n shares its list with month n plus 8. Where a step
 * would pass 30, the last entry is capped at 30 or 29, as in month 7: 8, 16, 24, 30.
 */
fun Lunar.daiKhongVong(): List<Int>? {
    return when (this.month) {
        1 -> listOf(6, 14, 22, 30)
        2 -> listOf(5, 13, 21, 29)
        3 -> listOf(4, 12, 20, 28)
        4 -> listOf(3, 11, 19, 27)
        5 -> listOf(2, 10, 18, 26)
        6 -> listOf(1, 9, 17, 25)
        7 -> listOf(8, 16, 24, 30)
        8 -> listOf(7, 15, 23, 29)
        9 -> listOf(6, 14, 22, 30)
        10 -> listOf(5, 13, 21, 29)
        11 -> listOf(4, 12, 20, 28)
        12 -> listOf(3, 11, 19, 27)
        else -> null
    }
}

// 1 when the date is the day before the solar term of the month
fun Calendar.tuLy(): Int {
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; DATE is the solar day of the month,
    // which starts at 1.
    val month = this[Calendar.MONTH] + 1
    val year = this[Calendar.YEAR]
    val date = this[Calendar.DATE]
    // Only the last month of each quarter gets a term day, from TietKhi indices 5, 11, 17 and 23,
    // which are six apart; every other month leaves tietKhi at 0.
    val tietKhi = when (month) {
        3 -> TietKhi(year, 5)
        6 -> TietKhi(year, 11)
        9 -> TietKhi(year, 17)
        12 -> TietKhi(year, 23)
        else -> 0
    }
    // For tietKhi 0 the comparison is with 0, which DATE never equals, so the other months always
    // give 0. Example: if TietKhi returns 21 for month 3, solar date 20 gives 1 and date 21 gives
    // 0.
    return if ((if (tietKhi != 0) tietKhi - 1 else tietKhi) == date) 1 else 0;
}

// 1 when the date is the day before the solar term of the month
fun Calendar.tuTuyetNhat(): Int {
    val month = this[Calendar.MONTH] + 1
    val year = this[Calendar.YEAR]
    val date = this[Calendar.DATE]
    // Same steps as tuLy, but for months 2, 5, 8 and 11, with TietKhi indices 2, 8, 14 and 20,
    // each three below the index tuLy uses for the following month.
    val tietKhi = when (month) {
        2 -> TietKhi(year, 2)
        5 -> TietKhi(year, 8)
        8 -> TietKhi(year, 14)
        11 -> TietKhi(year, 20)
        else -> 0
    }
    // As in tuLy, months without a term compare DATE against 0 and give 0.
    return if ((if (tietKhi != 0) tietKhi - 1 else tietKhi) == date) 1 else 0;
}

/**
 * Day-only check on days 5, 14 and 23, which are nine apart; can and chi are ignored.
 */
fun Lunar.nguyetKy(): Int {
    val days = listOf(
        5,
        14,
        23,
    )
    return if (this.day in days)
        1
    else 0
}

/**
 * Odd months step the chi index up by one from 10 (10, 11, 0, 1, 2, 3). Each even month uses the
 * index six above the month before it, so month 2 wants CHI[4] and month 12 wants CHI[9].
 */
fun Lunar.thuTu(month: Int): Int {
    return when (month) {
        1 -> if (CHI[10] == chi) 1 else 0
        2 -> if (CHI[4] == chi) 1 else 0
        3 -> if (CHI[11] == chi) 1 else 0
        4 -> if (CHI[5] == chi) 1 else 0
        5 -> if (CHI[0] == chi) 1 else 0
        6 -> if (CHI[6] == chi) 1 else 0
        7 -> if (CHI[1] == chi) 1 else 0
        8 -> if (CHI[7] == chi) 1 else 0
        9 -> if (CHI[2] == chi) 1 else 0
        10 -> if (CHI[8] == chi) 1 else 0
        11 -> if (CHI[3] == chi) 1 else 0
        12 -> if (CHI[9] == chi) 1 else 0
        else -> 0
    }
}

/**
 * Grouped by month modulo 3 like tieuHongSa, with CHI[6], CHI[2] and CHI[0] for the three groups;
 * a month outside 1 to 12 gives 0.
 */
fun Lunar.hoangSa(month: Int): Int {
    return when (month) {
        1, 4, 7, 10 -> if (CHI[6] == chi) 1 else 0
        2, 5, 8, 11 -> if (CHI[2] == chi) 1 else 0
        3, 6, 9, 12 -> if (CHI[0] == chi) 1 else 0
        else -> 0
    }
}

/**
 * The chi index advances by 5 each month, wrapping at 12: (4 + 5 * (month - 1)) mod 12. Month 3
 * gives 14 mod 12 = 2 and month 12 gives 59 mod 12 = 11.
 */
fun Lunar.thienTac(month: Int): Int {
    return when (month) {
        1 -> if (CHI[4] == chi) 1 else 0
        2 -> if (CHI[9] == chi) 1 else 0
        3 -> if (CHI[2] == chi) 1 else 0
        4 -> if (CHI[7] == chi) 1 else 0
        5 -> if (CHI[0] == chi) 1 else 0
        6 -> if (CHI[5] == chi) 1 else 0
        7 -> if (CHI[10] == chi) 1 else 0
        8 -> if (CHI[3] == chi) 1 else 0
        9 -> if (CHI[8] == chi) 1 else 0
        10 -> if (CHI[1] == chi) 1 else 0
        11 -> if (CHI[6] == chi) 1 else 0
        12 -> if (CHI[11] == chi) 1 else 0
        else -> 0
    }
}

/**
 * The chi index falls by one each month, (11 - month) wrapped into 0 to 11: month 1 gives 10,
 * month 11 gives 0 and month 12 wraps to 11.
 */
fun Lunar.nguyetYem(month: Int): Int {
    return when (month) {
        1 -> if (CHI[10] == chi) 1 else 0
        2 -> if (CHI[9] == chi) 1 else 0
        3 -> if (CHI[8] == chi) 1 else 0
        4 -> if (CHI[7] == chi) 1 else 0
        5 -> if (CHI[6] == chi) 1 else 0
        6 -> if (CHI[5] == chi) 1 else 0
        7 -> if (CHI[4] == chi) 1 else 0
        8 -> if (CHI[3] == chi) 1 else 0
        9 -> if (CHI[2] == chi) 1 else 0
        10 -> if (CHI[1] == chi) 1 else 0
        11 -> if (CHI[0] == chi) 1 else 0
        12 -> if (CHI[11] == chi) 1 else 0
        else -> 0
    }
}

// bang tieu, ngoa ham
fun Lunar.bangTieuNgoaHam(month: Int): Int {
    // There is no single step rule, but months six apart use indices six apart: month 1 wants
    // CHI[5] and month 7 wants CHI[11]; month 4 wants CHI[8] and month 10 wants CHI[2].
    return when (month) {
        1 -> if (CHI[5] == chi) 1 else 0
        2 -> if (CHI[0] == chi) 1 else 0
        3 -> if (CHI[1] == chi) 1 else 0
        4 -> if (CHI[8] == chi) 1 else 0
        5 -> if (CHI[3] == chi) 1 else 0
        6 -> if (CHI[10] == chi) 1 else 0
        7 -> if (CHI[11] == chi) 1 else 0
        8 -> if (CHI[6] == chi) 1 else 0
        9 -> if (CHI[7] == chi) 1 else 0
        10 -> if (CHI[2] == chi) 1 else 0
        11 -> if (CHI[9] == chi) 1 else 0
        12 -> if (CHI[4] == chi) 1 else 0
        else -> 0
    }
}

// thien hinh
fun Lunar.thienHinh(month: Int): Int {
    // Months six apart share a row, and the index is 2 * ((month - 1) mod 6 + 1) mod 12: month 5
    // gives 10, and month 6 gives 12 mod 12 = 0.
    return when (month) {
        1, 7 -> if (CHI[2] == chi) 1 else 0
        2, 8 -> if (CHI[4] == chi) 1 else 0
        3, 9 -> if (CHI[6] == chi) 1 else 0
        4, 10 -> if (CHI[8] == chi) 1 else 0
        5, 11 -> if (CHI[10] == chi) 1 else 0
        6, 12 -> if (CHI[0] == chi) 1 else 0
        else -> 0
    }
}

// Chu tước
fun Lunar.chuTuoc(month: Int) = when (month) {
    // Months six apart share a row, and the index is (3 + 2 * ((month - 1) mod 6)) mod 12, so
    // month 6 gives 13 mod 12 = 1. bachHo, thienLao, huyenVu and cauTran below use the same shape,
    // with this index plus 3, 5, 6 and 8.
    1, 7 -> if (chi == CHI[3]) 1 else 0
    2, 8 -> if (chi == CHI[5]) 1 else 0
    3, 9 -> if (chi == CHI[7]) 1 else 0
    4, 10 -> if (chi == CHI[9]) 1 else 0
    5, 11 -> if (chi == CHI[11]) 1 else 0
    6, 12 -> if (chi == CHI[1]) 1 else 0
    else -> 0
}

// Bạch hồ
fun Lunar.bachHo(month: Int) = when (month) {
    // Each index here is chuTuoc's plus 3, wrapping at 12: month 5 gives 11 + 3 = 14, so CHI[2].
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[8]) 1 else 0
    3, 9 -> if (chi == CHI[10]) 1 else 0
    4, 10 -> if (chi == CHI[0]) 1 else 0
    5, 11 -> if (chi == CHI[2]) 1 else 0
    6, 12 -> if (chi == CHI[4]) 1 else 0
    else -> 0
}

// Thiên lao
fun Lunar.thienLao(month: Int) = when (month) {
    // Each index is chuTuoc's plus 5, wrapping at 12; phaBai tests this same month-to-chi table.
    1, 7 -> if (chi == CHI[8]) 1 else 0
    2, 8 -> if (chi == CHI[10]) 1 else 0
    3, 9 -> if (chi == CHI[0]) 1 else 0
    4, 10 -> if (chi == CHI[2]) 1 else 0
    5, 11 -> if (chi == CHI[4]) 1 else 0
    6, 12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}

// Huyền vũ
fun Lunar.huyenVu(month: Int) = when (month) {
    // Each index is chuTuoc's plus 6, wrapping at 12, so for a given month the two checks never
    // want the same chi.
    1, 7 -> if (chi == CHI[9]) 1 else 0
    2, 8 -> if (chi == CHI[11]) 1 else 0
    3, 9 -> if (chi == CHI[1]) 1 else 0
    4, 10 -> if (chi == CHI[3]) 1 else 0
    5, 11 -> if (chi == CHI[5]) 1 else 0
    6, 12 -> if (chi == CHI[7]) 1 else 0
    else -> 0
}

// Câu trần
fun Lunar.cauTran(month: Int) = when (month) {
    // Each index is chuTuoc's plus 8, wrapping at 12: month 1 gives 11, and month 2 gives 13 mod
    // 12 = 1.
    1, 7 -> if (chi == CHI[11]) 1 else 0
    2, 8 -> if (chi == CHI[1]) 1 else 0
    3, 9 -> if (chi == CHI[3]) 1 else 0
    4, 10 -> if (chi == CHI[5]) 1 else 0
    5, 11 -> if (chi == CHI[7]) 1 else 0
    6, 12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}

// Bạch hổ trúng cung
fun Lunar.bachHoTrungCung() =
    if (can == CAN[4] && chi == CHI[4]
        || can == CAN[3] && chi == CHI[1]
        || can == CAN[2] && chi == CHI[10]
        || can == CAN[1] && chi == CHI[7]
        || can == CAN[0] && chi == CHI[4]
        || can == CAN[9] && chi == CHI[1]
        || can == CAN[8] && chi == CHI[11]
    ) 1 else 0

// Cửu thổ quỷ nhật
fun Lunar.cuuThoQuyNhat() =
    if (can == CAN[1] && chi == CHI[9]
        || can == CAN[9] && chi == CHI[5]
        || can == CAN[0] && chi == CHI[6]
        || can == CAN[7] && chi == CHI[1]
        || can == CAN[8] && chi == CHI[2]
        || can == CAN[5] && chi == CHI[9]
        || can == CAN[6] && chi == CHI[11]
        || can == CAN[3] && chi == CHI[5]
        || can == CAN[4] && chi == CHI[6]
    ) 1 else 0

// Thiên cách
fun Lunar.thienCach(month: Int) = when (month) {
    // Months six apart share a row, and the index falls by 2 per month from 2, as (2 - 2 * ((month
    // - 1) mod 6)) wrapped; month 3 gives -2, which wraps to 10. lamCach, diaCach, thanCach,
    // hoaCach, sonCach and quyCach below are this table shifted up by 1 to 6.
    1, 7 -> if (chi == CHI[2]) 1 else 0
    2, 8 -> if (chi == CHI[0]) 1 else 0
    3, 9 -> if (chi == CHI[10]) 1 else 0
    4, 10 -> if (chi == CHI[8]) 1 else 0
    5, 11 -> if (chi == CHI[6]) 1 else 0
    6, 12 -> if (chi == CHI[4]) 1 else 0
    else -> 0
}

// Lâm cách
fun Lunar.lamCach(month: Int) = when (month) {
    // This is thienCach's index plus 1 for every month: month 4 gives 8 + 1 = 9.
    1, 7 -> if (chi == CHI[3]) 1 else 0
    2, 8 -> if (chi == CHI[1]) 1 else 0
    3, 9 -> if (chi == CHI[11]) 1 else 0
    4, 10 -> if (chi == CHI[9]) 1 else 0
    5, 11 -> if (chi == CHI[7]) 1 else 0
    6, 12 -> if (chi == CHI[5]) 1 else 0
    else -> 0
}

// Địa cách
fun Lunar.diaCach(month: Int) = when (month) {
    // This is thienCach's index plus 2, wrapping at 12: month 3 gives 10 + 2 = 12, so CHI[0].
    1, 7 -> if (chi == CHI[4]) 1 else 0
    2, 8 -> if (chi == CHI[2]) 1 else 0
    3, 9 -> if (chi == CHI[0]) 1 else 0
    4, 10 -> if (chi == CHI[10]) 1 else 0
    5, 11 -> if (chi == CHI[8]) 1 else 0
    6, 12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}

// Thần cách
fun Lunar.thanCach(month: Int) = when (month) {
    // This is thienCach's index plus 3, wrapping at 12: month 1 gives 5 and month 4 gives 11.
    1, 7 -> if (chi == CHI[5]) 1 else 0
    2, 8 -> if (chi == CHI[3]) 1 else 0
    3, 9 -> if (chi == CHI[1]) 1 else 0
    4, 10 -> if (chi == CHI[11]) 1 else 0
    5, 11 -> if (chi == CHI[9]) 1 else 0
    6, 12 -> if (chi == CHI[7]) 1 else 0
    else -> 0
}

// Hỏa cách
fun Lunar.hoaCach(month: Int) = when (month) {
    // This is thienCach's index plus 4, wrapping at 12: month 4 gives 8 + 4 = 12, so CHI[0].
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[4]) 1 else 0
    3, 9 -> if (chi == CHI[2]) 1 else 0
    4, 10 -> if (chi == CHI[0]) 1 else 0
    5, 11 -> if (chi == CHI[10]) 1 else 0
    6, 12 -> if (chi == CHI[8]) 1 else 0
    else -> 0
}

// Sơn cách
fun Lunar.sonCach(month: Int) = when (month) {
    // This is thienCach's index plus 5, wrapping at 12: month 5 gives 6 + 5 = 11.
    1, 7 -> if (chi == CHI[7]) 1 else 0
    2, 8 -> if (chi == CHI[5]) 1 else 0
    3, 9 -> if (chi == CHI[3]) 1 else 0
    4, 10 -> if (chi == CHI[1]) 1 else 0
    5, 11 -> if (chi == CHI[11]) 1 else 0
    6, 12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}

// Quỷ cách
fun Lunar.quyCach(month: Int) = when (month) {
    // This is thienCach's index plus 6, so quyCach and thienCach never want the same chi in one
    // month.
    1, 7 -> if (chi == CHI[8]) 1 else 0
    2, 8 -> if (chi == CHI[6]) 1 else 0
    3, 9 -> if (chi == CHI[4]) 1 else 0
    4, 10 -> if (chi == CHI[2]) 1 else 0
    5, 11 -> if (chi == CHI[0]) 1 else 0
    6, 12 -> if (chi == CHI[10]) 1 else 0
    else -> 0
}

fun Lunar.tuKhi(t : Int, truc : Int) : Int{
    // t is a month number; adding 5 and wrapping maps month 3 to CHI[8] and month 7 to CHI[0]. A t
    // below -5 would give a negative index. truc must be a valid TRUC12 index, or the list lookups
    // fail.
    val chiTuKhi = CHI[(t + 5) % 12]
    // Both conditions must hold: the day officer at truc must equal "Định" and chi must equal the
    // derived entry. Since == compares string content, a different officer gives 0 whatever the
    // chi.
    return if(TRUC12[truc] == "Định" && chi == chiTuKhi){
        1
    }else{
        0
    }
}

fun Lunar.tieuHao(t : Int, truc : Int) : Int{
    // Offset 6 from t is one more than tuKhi's 5 and one less than daiHao's 7; month 6 gives
    // CHI[0].
    val chiTieuHao = CHI[(t + 6) % 12]
    return if(TRUC12[truc] == "Chấp" && chi == chiTieuHao){
        1
    }else{
        0
    }
}

fun Lunar.thienCau(t : Int, truc : Int) : Int{
    // Uses offset 3 and the officer "Mãn": month 10 gives (10 + 3) % 12 = 1, so CHI[1].
    val chiThienCau = CHI[(t + 3) % 12]
    return if(TRUC12[truc] == "Mãn" && chi == chiThienCau){
        1
    }else{
        0
    }
}

fun Lunar.daiHao(t : Int, truc : Int) : Int{
    // Uses offset 7 and the officer "Phá": month 5 gives 12 % 12 = 0, so CHI[0].
    val chiDaiHao = CHI[(t + 7) % 12]
    return if(TRUC12[truc] == "Phá" && chi == chiDaiHao){
        1
    }else{
        0
    }
}

/**
 * The same twelve rows form the first block of nguManhTinh, so a change here has to be mirrored
 * there to keep the two in step.
 */
fun Lunar.vangVong(month: Int): Int {
    // Within each run of four months the chi index steps by 3: 2,5,8,11, then 3,6,9,0, then
    // 4,7,10,1.
    return when(month){
        1 -> if (chi == CHI[2]) 1 else 0
        2 -> if (chi == CHI[5]) 1 else 0
        3 -> if (chi == CHI[8]) 1 else 0
        4 -> if (chi == CHI[11]) 1 else 0
        5 -> if (chi == CHI[3]) 1 else 0
        6 -> if (chi == CHI[6]) 1 else 0
        7 -> if (chi == CHI[9]) 1 else 0
        8 -> if (chi == CHI[0]) 1 else 0
        9 -> if (chi == CHI[4]) 1 else 0
        10 -> if (chi == CHI[7]) 1 else 0
        11 -> if (chi == CHI[10]) 1 else 0
        12 -> if (chi == CHI[1]) 1 else 0
        else -> 0
    }
}

/**
 * thuHungThan passes the receiver's month minus its day as thang, so month - thang there reduces
 * to the lunar day itself. The check then becomes a day test: thangTiet 2 matches on day 14, and
 * thangTiet 12 matches on day 30.
 */
fun Lunar.khiVangVong(thangTiet: Int, thang: Int): Int {
    return when (thangTiet) {
        // This uses the receiver's month minus thang, so a match needs month greater than thang.
        // The differences come in threes: multiples of 7, 8, 9 and 10. Example: thangTiet 5, month
        // 20, thang 4 gives 16, so 1.
        1 -> if (month - thang == 7) 1 else 0
        2 -> if (month - thang == 14) 1 else 0
        3 -> if (month - thang == 21) 1 else 0
        4 -> if (month - thang == 8) 1 else 0
        5 -> if (month - thang == 16) 1 else 0
        6 -> if (month - thang == 24) 1 else 0
        7 -> if (month - thang == 9) 1 else 0
        8 -> if (month - thang == 18) 1 else 0
        9 -> if (month - thang == 27) 1 else 0
        10 -> if (month - thang == 10) 1 else 0
        11 -> if (month - thang == 20) 1 else 0
        12 -> if (month - thang == 30) 1 else 0
        else -> 0
    }
}

/**
 * thuHungThan passes the season index (m - 1) / 3 here, so months 1 to 3 use mua 0 and months 10
 * to 12 use mua 3.
 */
fun Lunar.thoCam(mua: Int): Int {
    // Here mua runs 0 to 3, not 1 to 12. The chi index steps by 3 from 11, and any other mua
    // gives 0.
    return when (mua) {
        0 -> if (chi != CHI[11]) 0 else 1
        1 -> if (chi != CHI[2]) 0 else 1
        2 -> if (chi != CHI[5]) 0 else 1
        3 -> if (chi != CHI[8]) 0 else 1
        else -> 0
    }
}

fun Lunar.hoaTinh(month: Int): Int {
    when (month) {
        // month is grouped by month mod 3. A day counts only when both can and chi match one pair
        // in its group. Any other month, such as 0 or 13, falls through to 0.
        1, 4, 7, 10 -> {
            // Within a group the pairs are tried in order, and the first hit returns 1; a group
            // with no hit leaves the when and reaches the final return.
            if ((can == CAN[1] || can == CAN[7]) && (chi == CHI[1])) {
                return 1
            } else if ((can == CAN[0] || can == CAN[6]) && (chi == CHI[10])) {
                return 1
            } else if ((can == CAN[5] || can == CAN[9]) && (chi == CHI[7])) {
                return 1
            } else if ((can == CAN[8]) && (chi == CHI[4])) {
                return 1
            }
        }
        2, 5, 8, 11 -> {
            if ((can == CAN[0] || can == CAN[6]) && (chi == CHI[0])) {
                return 1
            } else if ((can == CAN[5] || can == CAN[9]) && (chi == CHI[9])) {
                return 1
            } else if ((can == CAN[8] || can == CAN[4]) && (chi == CHI[6])) {
                return 1
            } else if ((can == CAN[7]) && (chi == CHI[3])) {
                return 1
            }
        }
        3, 6, 9, 12 -> {
            if ((can == CAN[0] || can == CAN[8]) && (chi == CHI[4])) {
                return 1
            } else if ((can == CAN[7] || can == CAN[3]) && (chi == CHI[5])) {
                return 1
            } else if ((can == CAN[5]) && (chi == CHI[11])) {
                return 1
            } else if ((can == CAN[6]) && (chi == CHI[2])) {
                return 1
            }
        }
    }
    // Reached for a month outside 1 to 12 and for any group whose pairs all missed.
    return 0
}

fun Lunar.thanHieu(month: Int): Int {
    // The chi index is (month + 9) % 12, so month 3 gives 0 and month 12 gives 9.
    return when (month) {
        1 -> if (chi == CHI[10]) 1 else 0
        2 -> if (chi == CHI[11]) 1 else 0
        3 -> if (chi == CHI[0]) 1 else 0
        4 -> if (chi == CHI[1]) 1 else 0
        5 -> if (chi == CHI[2]) 1 else 0
        6 -> if (chi == CHI[3]) 1 else 0
        7 -> if (chi == CHI[4]) 1 else 0
        8 -> if (chi == CHI[5]) 1 else 0
        9 -> if (chi == CHI[6]) 1 else 0
        10 -> if (chi == CHI[7]) 1 else 0
        11 -> if (chi == CHI[8]) 1 else 0
        12 -> if (chi == CHI[9]) 1 else 0
        else -> 0
    }
}

/**
 * There is no arithmetic step; the twelve chi indices 7, 10, 4, 2, 6, 0, 9, 8, 5, 11, 1, 3 are all
 * different, so each CHI entry is wanted in one month only.
 */
fun Lunar.quyKhoc(month: Int): Int {
    return when (month) {
        1 -> if (chi == CHI[7]) 1 else 0
        2 -> if (chi == CHI[10]) 1 else 0
        3 -> if (chi == CHI[4]) 1 else 0
        4 -> if (chi == CHI[2]) 1 else 0
        5 -> if (chi == CHI[6]) 1 else 0
        6 -> if (chi == CHI[0]) 1 else 0
        7 -> if (chi == CHI[9]) 1 else 0
        8 -> if (chi == CHI[8]) 1 else 0
        9 -> if (chi == CHI[5]) 1 else 0
        10 -> if (chi == CHI[11]) 1 else 0
        11 -> if (chi == CHI[1]) 1 else 0
        12 -> if (chi == CHI[3]) 1 else 0
        else -> 0
    }
}

fun Lunar.daiThoi(month: Int): Int {
    return when (month) {
        // month is grouped by (month - 1) % 4, and each later group's chi index is 3 lower with
        // wrapping: 3, 0, 9, 6.
        1, 5, 9 -> if (chi == CHI[3]) 1 else 0
        2, 6, 10 -> if (chi == CHI[0]) 1 else 0
        3, 7, 11 -> if (chi == CHI[9]) 1 else 0
        4, 8, 12 -> if (chi == CHI[6]) 1 else 0
        else -> 0
    }
}

fun Lunar.nguMo(month: Int): Int {
    // The groups 3,6,9,12 and 10,11 both use CHI[4] and differ only by can. A month outside 1 to 12
    // returns 0.
    when (month) {
        // Each month group needs one exact can and chi pair: month 2 with can CAN[1] and chi
        // CHI[7] gives 1, while the same chi with any other can gives 0.
        1,2 -> {
            return if (can == CAN[1] && chi == CHI[7]) {
                1
            } else {
                0
            }
        }
        3,6,9,12 -> {
            return if (can == CAN[4] && chi == CHI[4]) {
                1
            } else {
                0
            }
        }
        4,5 -> {
            return if (can == CAN[2] && chi == CHI[10]) {
                1
            } else {
                0
            }
        }
        7,8 -> {
            return if (can == CAN[7] && chi == CHI[1]) {
                1
            } else {
                0
            }
        }
        10,11 -> {
            return if (can == CAN[8] && chi == CHI[4]) {
                1
            } else {
                0
            }
        }
    }
    return 0
}

fun Lunar.nguManhTinh(month: Int): Int {
    // Each block adds one on a match. For any one month the four checked chi indices all differ, so
    // with distinct CHI entries the result stays 0 or 1. The first block is the same table as
    // vangVong.
    var nguManhTinh = 0
    when (month) {
        1 -> if (chi == CHI[2]) nguManhTinh++
        2 -> if (chi == CHI[5]) nguManhTinh++
        3 -> if (chi == CHI[8]) nguManhTinh++
        4 -> if (chi == CHI[11]) nguManhTinh++
        5 -> if (chi == CHI[3]) nguManhTinh++
        6 -> if (chi == CHI[6]) nguManhTinh++
        7 -> if (chi == CHI[9]) nguManhTinh++
        8 -> if (chi == CHI[0]) nguManhTinh++
        9 -> if (chi == CHI[4]) nguManhTinh++
        10 -> if (chi == CHI[7]) nguManhTinh++
        11 -> if (chi == CHI[10]) nguManhTinh++
        12 -> if (chi == CHI[1]) nguManhTinh++
    }
    // In the second table, each month's index is the first block's plus 3, wrapping, so month 4
    // checks 11 + 3 = 14, that is CHI[2].
    when (month) {
        1 -> if (chi == CHI[5]) nguManhTinh++
        2 -> if (chi == CHI[8]) nguManhTinh++
        3 -> if (chi == CHI[11]) nguManhTinh++
        4 -> if (chi == CHI[2]) nguManhTinh++
        5 -> if (chi == CHI[6]) nguManhTinh++
        6 -> if (chi == CHI[9]) nguManhTinh++
        7 -> if (chi == CHI[0]) nguManhTinh++
        8 -> if (chi == CHI[3]) nguManhTinh++
        9 -> if (chi == CHI[7]) nguManhTinh++
        10 -> if (chi == CHI[10]) nguManhTinh++
        11 -> if (chi == CHI[1]) nguManhTinh++
        12 -> if (chi == CHI[4]) nguManhTinh++
    }
    // The third table runs in fours that step by 3 from starts 1, 0 and 11, so month 9 checks
    // CHI[11]. Its offset from the first block is -1, -3 or -5, depending on the run.
    when (month) {
        1 -> if (chi == CHI[1]) nguManhTinh++
        2 -> if (chi == CHI[4]) nguManhTinh++
        3 -> if (chi == CHI[7]) nguManhTinh++
        4 -> if (chi == CHI[10]) nguManhTinh++
        5 -> if (chi == CHI[0]) nguManhTinh++
        6 -> if (chi == CHI[3]) nguManhTinh++
        7 -> if (chi == CHI[6]) nguManhTinh++
        8 -> if (chi == CHI[9]) nguManhTinh++
        9 -> if (chi == CHI[11]) nguManhTinh++
        10 -> if (chi == CHI[2]) nguManhTinh++
        11 -> if (chi == CHI[5]) nguManhTinh++
        12 -> if (chi == CHI[8]) nguManhTinh++
    }
    // In the fourth table, every month's index is the first block's minus 2, wrapping, so month 8
    // checks 0 - 2, which wraps to CHI[10].
    when (month) {
        1 -> if (chi == CHI[0]) nguManhTinh++
        2 -> if (chi == CHI[3]) nguManhTinh++
        3 -> if (chi == CHI[6]) nguManhTinh++
        4 -> if (chi == CHI[9]) nguManhTinh++
        5 -> if (chi == CHI[1]) nguManhTinh++
        6 -> if (chi == CHI[4]) nguManhTinh++
        7 -> if (chi == CHI[7]) nguManhTinh++
        8 -> if (chi == CHI[10]) nguManhTinh++
        9 -> if (chi == CHI[2]) nguManhTinh++
        10 -> if (chi == CHI[5]) nguManhTinh++
        11 -> if (chi == CHI[8]) nguManhTinh++
        12 -> if (chi == CHI[11]) nguManhTinh++
    }
    // A month outside 1 to 12 matches in no block and leaves the count at 0.
    return nguManhTinh
}

// This file holds top-level functions of the Hung Nhat extensions. Each function
// tests a lunar month against the can and chi of a Lunar date and returns 1 or 0.

fun Lunar.tuyetYenHoa(month: Int): Int = when (month) {
    // The first table needs both can and chi. takeIf turns its 0 into null, so the elvis falls
    // through to the second, chi-only table, and the result is 1 when either table matches.
    // Example: month 1 with chi CHI[10] and any can misses the first row but hits CHI[10] in the
    // second, giving 1.
    1, 5, 9 -> if (can == CAN[3] && chi == CHI[3]) 1 else 0
    2, 6, 10 -> if (can == CAN[0] && chi == CHI[0]) 1 else 0
    3, 7, 11 -> if (can == CAN[9] && chi == CHI[9]) 1 else 0
    4, 8, 12 -> if (can == CAN[6] && chi == CHI[6]) 1 else 0
    else -> 0
}.takeIf { it == 1 } ?: when (month) {
    // Months six apart share a row, and each row names two chi indices six apart, such as 4 and
    // 10.
    1, 7 -> if (chi == CHI[4] || chi == CHI[10]) 1 else 0
    2, 8 -> if (chi == CHI[5] || chi == CHI[11]) 1 else 0
    3, 9 -> if (chi == CHI[0] || chi == CHI[6]) 1 else 0
    4, 10 -> if (chi == CHI[1] || chi == CHI[7]) 1 else 0
    5, 11 -> if (chi == CHI[2] || chi == CHI[8]) 1 else 0
    6, 12 -> if (chi == CHI[3] || chi == CHI[9]) 1 else 0
    else -> 0
}


fun Lunar.thienLai(month: Int): Int = when (month) {
    // Rows repeat every four months, and the index drops by 3 per row: 9, 6, 3, 0. duHoa and
    // cuuKhong below use the same drop from starts 5 and 4.
    1, 5, 9 -> if (chi == CHI[9]) 1 else 0
    2, 6, 10 -> if (chi == CHI[6]) 1 else 0
    3, 7, 11 -> if (chi == CHI[3]) 1 else 0
    4, 8, 12 -> if (chi == CHI[0]) 1 else 0
    else -> 0
}

fun Lunar.duHoa(month: Int): Int = when (month) {
    // The index drops by 3 per row from 5, wrapping: 5, 2, then 2 - 3 wraps to 11, then 8.
    1, 5, 9 -> if (chi == CHI[5]) 1 else 0
    2, 6, 10 -> if (chi == CHI[2]) 1 else 0
    3, 7, 11 -> if (chi == CHI[11]) 1 else 0
    4, 8, 12 -> if (chi == CHI[8]) 1 else 0
    else -> 0
}


fun Lunar.thoPhu(month: Int): Int = when (month) {
    // Each run of three months steps the index by 4 (1, 5, 9), and each run starts one above the
    // previous run, so month 10 starts at 4 and month 12 reaches 0.
    1 -> if (chi == CHI[1]) 1 else 0
    2 -> if (chi == CHI[5]) 1 else 0
    3 -> if (chi == CHI[9]) 1 else 0
    4 -> if (chi == CHI[2]) 1 else 0
    5 -> if (chi == CHI[6]) 1 else 0
    6 -> if (chi == CHI[10]) 1 else 0
    7 -> if (chi == CHI[3]) 1 else 0
    8 -> if (chi == CHI[7]) 1 else 0
    9 -> if (chi == CHI[11]) 1 else 0
    10 -> if (chi == CHI[4]) 1 else 0
    11 -> if (chi == CHI[8]) 1 else 0
    12 -> if (chi == CHI[0]) 1 else 0
    else -> 0
}

fun Lunar.cuuKhong(month: Int): Int = when (month) {
    // The index drops by 3 per row from 4, wrapping: 4, 1, 10, 7.
    1, 5, 9 -> if (chi == CHI[4]) 1 else 0
    2, 6, 10 -> if (chi == CHI[1]) 1 else 0
    3, 7, 11 -> if (chi == CHI[10]) 1 else 0
    4, 8, 12 -> if (chi == CHI[7]) 1 else 0
    else -> 0
}

fun Lunar.nhatLuuTai(month: Int): Int = when (month) {
    // Months 1 to 4 step the index down by 3 (11, 8, 5, 2); months 5 to 12 follow no such step, so
    // each row is set on its own.
    1 -> if (chi == CHI[11]) 1 else 0
    2 -> if (chi == CHI[8]) 1 else 0
    3 -> if (chi == CHI[5]) 1 else 0
    4 -> if (chi == CHI[2]) 1 else 0
    5 -> if (chi == CHI[3]) 1 else 0
    6 -> if (chi == CHI[6]) 1 else 0
    7 -> if (chi == CHI[0]) 1 else 0
    8 -> if (chi == CHI[9]) 1 else 0
    9 -> if (chi == CHI[1]) 1 else 0
    10 -> if (chi == CHI[7]) 1 else 0
    11 -> if (chi == CHI[4]) 1 else 0
    12 -> if (chi == CHI[10]) 1 else 0
    else -> 0
}

fun Lunar.vongDoanh(month: Int): Int = when (month) {
    // Needs both can and chi. Runs of months share one can: CAN[0] for months 1 to 3, CAN[6] for 6
    // to 8 and CAN[9] for 10 to 12. Months 10 and 12 test the very same pair.
    1 -> if (can == CAN[0] && chi == CHI[2]) 1 else 0
    2 -> if (can == CAN[0] && chi == CHI[6]) 1 else 0
    3 -> if (can == CAN[0] && chi == CHI[10]) 1 else 0
    4 -> if (can == CAN[3] && chi == CHI[3]) 1 else 0

    5 -> if (can == CAN[3] && chi == CHI[5]) 1 else 0
    6 -> if (can == CAN[6] && chi == CHI[4]) 1 else 0
    7 -> if (can == CAN[6] && chi == CHI[2]) 1 else 0
    8 -> if (can == CAN[6] && chi == CHI[0]) 1 else 0

    9 -> if (can == CAN[4] && chi == CHI[4]) 1 else 0
    10 -> if (can == CAN[9] && chi == CHI[11]) 1 else 0
    11 -> if (can == CAN[9] && chi == CHI[5]) 1 else 0
    12 -> if (can == CAN[9] && chi == CHI[11]) 1 else 0

    else -> 0
}

// Thiên Cung
fun Lunar.thienCung(month: Int): Int = when (month) {
    // Rows repeat every four months, but the four indices 0, 2, 6, 9 have no common step.
    1, 5, 9 -> if (chi == CHI[0]) 1 else 0
    2, 6, 10 -> if (chi == CHI[2]) 1 else 0
    3, 7, 11 -> if (chi == CHI[6]) 1 else 0
    4, 8, 12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}


fun Lunar.yemDoi(month: Int): Int = when (month) {
    // The index falls by one per month from 4, wrapping, as (5 - month) mod 12: month 6 gives -1,
    // which wraps to 11, and month 12 gives -7, which wraps to 5.
    1 -> if (chi == CHI[4]) 1 else 0
    2 -> if (chi == CHI[3]) 1 else 0
    3 -> if (chi == CHI[2]) 1 else 0
    4 -> if (chi == CHI[1]) 1 else 0
    5 -> if (chi == CHI[0]) 1 else 0
    6 -> if (chi == CHI[11]) 1 else 0
    7 -> if (chi == CHI[10]) 1 else 0
    8 -> if (chi == CHI[9]) 1 else 0
    9 -> if (chi == CHI[8]) 1 else 0
    10 -> if (chi == CHI[7]) 1 else 0
    11 -> if (chi == CHI[6]) 1 else 0
    12 -> if (chi == CHI[5]) 1 else 0
    else -> 0
}

fun Lunar.nguyetKien(month: Int): Int {
    // (month + 1) % 12 maps month 1 to 2, month 11 to 0 and month 12 to 1. Kotlin's % keeps the
    // sign of the dividend, so month must be -1 or more for the index to be valid.
    val index = (month + 1) % 12
    return if (chi == CHI[index]) 1 else 0
}

// Top-level extension functions that check the can and chi of a Lunar date against a lunar
// month. Each returns 1 when the date falls on the named day for that month, else 0.
// Members used here, declared elsewhere in the package:
//   val CHI: List<String>
//   val CAN: List<String>
//   Lunar.chi: String
//   Lunar.can: String
fun Lunar.mocMaSat(month: Int): Int = when (month) {
    // Months 1 to 3 use indices 5, 7 and 9. Each later month's index is three above that of the
    // month three before it, wrapping: month 6 gives 9 + 3 = 12, so CHI[0].
    1 -> if (chi == CHI[5]) 1 else 0
    2 -> if (chi == CHI[7]) 1 else 0
    3 -> if (chi == CHI[9]) 1 else 0
    4 -> if (chi == CHI[8]) 1 else 0
    5 -> if (chi == CHI[10]) 1 else 0
    6 -> if (chi == CHI[0]) 1 else 0
    7 -> if (chi == CHI[11]) 1 else 0
    8 -> if (chi == CHI[1]) 1 else 0
    9 -> if (chi == CHI[3]) 1 else 0
    10 -> if (chi == CHI[2]) 1 else 0
    11 -> if (chi == CHI[4]) 1 else 0
    12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}

fun Lunar.giaoLong(month: Int): Int = when (month) {
    // Months are grouped unevenly, from single months (6, 11, 12) to the three months 2, 4 and 10
    // sharing CHI[8]; no arithmetic rule derives a row from its month.
    1, 8 -> if (chi == CHI[7]) 1 else 0
    2, 4, 10 -> if (chi == CHI[8]) 1 else 0
    3, 5 -> if (chi == CHI[10]) 1 else 0
    6 -> if (chi == CHI[1]) 1 else 0
    7, 9 -> if (chi == CHI[4]) 1 else 0
    11 -> if (chi == CHI[0]) 1 else 0
    12 -> if (chi == CHI[5]) 1 else 0
    else -> 0
}

fun Lunar.nguBatNgo(month: Int): Int = when (month) {
    // Indices come in consecutive pairs over consecutive months (10, 11; 6, 7; 2, 3; 4, 5; 0, 1;
    // 8, 9), so months 1 and 2 want adjacent chi indices.
    1 -> if (chi == CHI[10]) 1 else 0
    2 -> if (chi == CHI[11]) 1 else 0
    3 -> if (chi == CHI[6]) 1 else 0
    4 -> if (chi == CHI[7]) 1 else 0
    5 -> if (chi == CHI[2]) 1 else 0
    6 -> if (chi == CHI[3]) 1 else 0
    7 -> if (chi == CHI[4]) 1 else 0
    8 -> if (chi == CHI[5]) 1 else 0
    9 -> if (chi == CHI[0]) 1 else 0
    10 -> if (chi == CHI[1]) 1 else 0
    11 -> if (chi == CHI[8]) 1 else 0
    12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}

fun Lunar.tamBatPhan(month: Int): Int = when (month) {
    // Only month 1 needs a can and chi pair. Months 2 to 12 match any of one to four chi indices,
    // and some indices, such as 10, appear in more than one month.
    1 -> if ((can == CAN[6] && chi == CHI[10]) || (can == CAN[7] && chi == CHI[11])) 1 else 0
    2 -> if (chi == CHI[0] || chi == CHI[6] || chi == CHI[3] || chi == CHI[10]) 1 else 0
    3 -> if (chi == CHI[8] || chi == CHI[4]) 1 else 0
    4 -> if (chi == CHI[2] || chi == CHI[7]) 1 else 0
    5 -> if (chi == CHI[3] || chi == CHI[6]) 1 else 0
    6 -> if (chi == CHI[4] || chi == CHI[5] || chi == CHI[7]) 1 else 0
    7 -> if (chi == CHI[4] || chi == CHI[5] || chi == CHI[8]) 1 else 0
    8 -> if (chi == CHI[3] || chi == CHI[9] || chi == CHI[6]) 1 else 0
    9 -> if (chi == CHI[10] || chi == CHI[7] || chi == CHI[2]) 1 else 0
    10 -> if (chi == CHI[10] || chi == CHI[11] || chi == CHI[8]) 1 else 0
    11 -> if (chi == CHI[9]) 1 else 0
    12 -> if (chi == CHI[1] || chi == CHI[10] || chi == CHI[11]) 1 else 0
    else -> 0
}

fun Lunar.lyBiet(month: Int): Int = when (month) {
    // Needs both can and chi. Months 1 and 7, 5 and 6, and 10 and 11 each share one pair; month 1
    // with CAN[2] and CHI[0] gives 1.
    1, 7 -> if (can == CAN[2] && chi == CHI[0]) 1 else 0
    2 -> if (can == CAN[9] && chi == CHI[1]) 1 else 0
    3 -> if (can == CAN[2] && chi == CHI[2]) 1 else 0
    4 -> if (can == CAN[2] && chi == CHI[4]) 1 else 0
    5, 6 -> if (can == CAN[3] && chi == CHI[5]) 1 else 0
    8 -> if (can == CAN[6] && chi == CHI[4]) 1 else 0
    9 -> if (can == CAN[7] && chi == CHI[7]) 1 else 0
    10, 11 -> if (can == CAN[2] && chi == CHI[6]) 1 else 0
    12 -> if (can == CAN[9] && chi == CHI[5]) 1 else 0
    else -> 0
}

/**
 * The inner when yields true when the chi is not one of the listed entries, and the outer if turns
 * true into 0. Months 3, 8, 9, 12 and any month outside 1 to 12 fall to else true, so they always
 * give 0. Example: month 4 with chi CHI[9] makes the condition false and returns 1.
 */
fun Lunar.tonSuNhat(month: Int): Int = if (when (month) {
        1 -> chi != CHI[10] && chi != CHI[11]
        2 -> chi != CHI[8]
        4, 5 -> chi != CHI[6] && chi != CHI[9]
        6 -> chi != CHI[3]
        7 -> chi != CHI[2]
        10 -> chi != CHI[11]
        11 -> chi != CHI[8]
        else -> true
    }) 0 else 1

fun Lunar.nguQuy(month: Int): Int = when (month) {
    // The twelve indices 6, 2, 4, 9, 3, 8, 1, 5, 0, 11, 7, 10 are all different, with no
    // arithmetic step between months.
    1 -> if (chi == CHI[6]) 1 else 0
    2 -> if (chi == CHI[2]) 1 else 0
    3 -> if (chi == CHI[4]) 1 else 0
    4 -> if (chi == CHI[9]) 1 else 0
    5 -> if (chi == CHI[3]) 1 else 0
    6 -> if (chi == CHI[8]) 1 else 0
    7 -> if (chi == CHI[1]) 1 else 0
    8 -> if (chi == CHI[5]) 1 else 0
    9 -> if (chi == CHI[0]) 1 else 0
    10 -> if (chi == CHI[11]) 1 else 0
    11 -> if (chi == CHI[7]) 1 else 0
    12 -> if (chi == CHI[10]) 1 else 0
    else -> 0
}

fun Lunar.thienBinh(month: Int): Int = when (month) {
    // Rows repeat every four months; the can alternates between CAN[3] and CAN[2], while the chi
    // index drops by 3 from 11.
    1, 5, 9 -> if (can == CAN[3] && chi == CHI[11]) 1 else 0
    2, 6, 10 -> if (can == CAN[2] && chi == CHI[8]) 1 else 0
    3, 7, 11 -> if (can == CAN[3] && chi == CHI[5]) 1 else 0
    4, 8, 12 -> if (can == CAN[2] && chi == CHI[2]) 1 else 0
    else -> 0
}

fun Lunar.coThan(month: Int): Int = when (month) {
    // Months are grouped in threes starting at month 12, so 12, 1 and 2 share CHI[2], and the
    // index rises by 3 per group.
    1, 2, 12 -> if (chi == CHI[2]) 1 else 0
    3, 4, 5 -> if (chi == CHI[5]) 1 else 0
    6, 7, 8 -> if (chi == CHI[8]) 1 else 0
    9, 10, 11 -> if (chi == CHI[11]) 1 else 0
    else -> 0
}

// Lunar-date checks that compare a date's can and chi with fixed can-chi values for a given
// lunar month; each returns 1 when the date matches and 0 otherwise.

fun Lunar.quaTu(monthLunar: Int): Int = when (monthLunar) {
    // Uses the same grouping as coThan, with each index equal to coThan's plus 8, wrapping: 2 + 8
    // = 10, and 5 + 8 = 13 wraps to 1.
    1, 2, 12 -> if (this.chi == CHI[10]) 1 else 0
    3, 4, 5 -> if (this.chi == CHI[1]) 1 else 0
    6, 7, 8 -> if (this.chi == CHI[4]) 1 else 0
    9, 10, 11 -> if (this.chi == CHI[7]) 1 else 0
    else -> 0
}

fun Lunar.toiChi(monthLunar: Int): Int = when (monthLunar) {
    // Odd months step the index up from 6 to 11. Each even month uses the index six below the
    // month before it, so month 2 wants CHI[0] and month 12 wants CHI[5].
    1 -> if (this.chi == CHI[6]) 1 else 0
    2 -> if (this.chi == CHI[0]) 1 else 0
    3 -> if (this.chi == CHI[7]) 1 else 0
    4 -> if (this.chi == CHI[1]) 1 else 0
    5 -> if (this.chi == CHI[8]) 1 else 0
    6 -> if (this.chi == CHI[2]) 1 else 0
    7 -> if (this.chi == CHI[9]) 1 else 0
    8 -> if (this.chi == CHI[3]) 1 else 0
    9 -> if (this.chi == CHI[10]) 1 else 0
    10 -> if (this.chi == CHI[4]) 1 else 0
    11 -> if (this.chi == CHI[11]) 1 else 0
    12 -> if (this.chi == CHI[5]) 1 else 0
    else -> 0
}

// The matching days depend on the year's TueCanVi group.
fun Lunar.voLoc(monthLunar: Int): Int = when (this.year.TueCanVi()) {
    // The year group comes from TueCanVi on the receiver's year, called here as an extension.
    // Groups 0 and 4, 1 and 6, and 2 and 7 share rules, and group 9 has one rule; every other
    // group, such as 3, gives 0 for any date. Inside a group, the month and the can and chi pair
    // must all match.
    0, 4 -> {
        when {
            monthLunar == 3 && can == CAN[4] && chi == CHI[10] -> 1
            monthLunar == 7 && can == CAN[9] && chi == CHI[11] -> 1
            monthLunar == 10 && can == CAN[2] && chi == CHI[8] -> 1
            monthLunar == 11 && can == CAN[3] && chi == CHI[11] -> 1
            else -> 0
        }
    }
    1, 6 -> {
        when {
            monthLunar == 4 && can == CAN[8] && chi == CHI[8] -> 1
            monthLunar == 9 && can == CAN[1] && chi == CHI[5] -> 1
            else -> 0
        }
    }
    2, 7 -> {
        when {
            monthLunar == 3 && can == CAN[7] && chi == CHI[5] -> 1
            monthLunar == 9 && can == CAN[6] && chi == CHI[4] -> 1
            monthLunar == 10 && can == CAN[0] && chi == CHI[4] -> 1
            else -> 0
        }
    }
    9 -> {
        when {
            monthLunar == 6 && can == CAN[4] && chi == CHI[1] -> 1
            else -> 0
        }
    }
    else -> 0
}

// Checks for inauspicious days: each returns 1 when the lunar date matches, else 0.

// Matches when the day officer at index truc is "Thu" and the day branch is CHI[(tu + 10) % 12].
fun Lunar.thuNhatDiaPha(tu: Int, truc: Int): Int {
    // Example: tu 3 gives (3 + 10) % 12 = 1, so only a "Thu" day with chi CHI[1] matches; truc
    // must be a valid TRUC12 index.
    val chiCuaTu = CHI[(tu + 10) % 12]
    return if (TRUC12[truc] == "Thu" && chi == chiCuaTu) 1 else 0
}

// Matches when the day officer at index truc is "Bình" and the day branch is CHI[(tu + 4) % 12].
fun Lunar.tuThan(tu: Int, truc: Int): Int {
    // Example: tu 3 gives CHI[7]. With tu as a month from 1 to 12, the offset of 4 keeps the index
    // in range.
    val chiCuaTu = CHI[(tu + 4) % 12]
    return if (TRUC12[truc] == "Bình" && chi == chiCuaTu) 1 else 0
}

// Matches when the day officer at index truc is "Nguy" and the day branch is CHI[(tu + 8) % 12].
fun Lunar.tuHu(tu: Int, truc: Int): Int {
    // Example: tu 3 gives (3 + 8) % 12 = 11; a day with that chi but a different officer still
    // returns 0.
    val chiCuaTu = CHI[(tu + 8) % 12]
    return if (TRUC12[truc] == "Nguy" && chi == chiCuaTu) 1 else 0
}

// Picks one stem-branch pair per month from the year's stem group, and matches the day against it.
fun Lunar.dietMon(thang: Int): Int {
    // Year groups five apart share a table. Across groups, the chi for a given month stays the
    // same while the can index rises by 2, wrapping at 10: month 1 uses CAN[5], CAN[7], CAN[9],
    // CAN[1] and CAN[3] for groups 0 to 4. Any group outside 0 to 9 gives 0.
    return when (TueCanVi(year)) {
        0, 5 -> when (thang) {
            1 -> if (can == CAN[5] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[2] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[7] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[2] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[9] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[4] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[1] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[6] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[3] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[8] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[3] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[0] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        1, 6 -> when (thang) {
            1 -> if (can == CAN[7] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[4] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[9] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[4] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[1] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[6] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[3] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[8] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[5] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[0] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[5] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[2] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        2, 7 -> when (thang) {
            1 -> if (can == CAN[9] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[6] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[1] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[6] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[3] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[8] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[5] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[0] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[7] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[2] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[7] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[4] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        3, 8 -> when (thang) {
            1 -> if (can == CAN[1] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[8] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[3] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[8] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[5] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[0] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[7] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[2] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[9] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[4] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[9] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[6] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        4, 9 -> when (thang) {
            1 -> if (can == CAN[3] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[0] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[5] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[0] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[7] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[2] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[9] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[4] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[1] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[6] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[1] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[8] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        else -> 0
    }
}

// The functions here test a lunar day's branch and its truc against lucky and unlucky
// day patterns, returning 1 when a pattern applies and 0 otherwise.
// Members used from the rest of the file or elsewhere:
//   val Lunar.chi: String
//   val CHI: List<String>   (top-level, CanChiExtensions)
//   val TRUC12: List<String> (top-level, AppExtensions)
fun Lunar.thienHung(thangAL: Int, truc : Int): Int {
    // this.chi + "" builds a String from chi before the == content comparison. Example: thangAL 3
    // gives (3 + 9) % 12 = 0, so a "Thành" day with chi CHI[0] gives 1.
    return if (TRUC12[truc]=="Thành" && this.chi + "" ==CHI[(thangAL + 9)%12]) 1 else 0
}

fun Lunar.huyetChi(thangAL: Int, truc : Int): Int {
    // For non-negative input, (thangAL + 12) % 12 equals thangAL % 12, so month 5 wants CHI[5] and
    // month 12 wraps to CHI[0], on a "Bế" day only.
    return if (TRUC12[truc]=="Bế" && this.chi + "" ==CHI[(thangAL + 12)%12]) 1 else 0
}

fun Lunar.diaTac(thangAL: Int, truc : Int): Int{
    // Matches on the day officer alone: months six apart share one officer string, and chi is not
    // read. A month outside 1 to 12, or an officer that does not match, falls out of the when and
    // returns 0.
    when (thangAL) {
        6, 12 -> {
            if (TRUC12[truc]=="Bế") {

                return 1
            }
        }
        2, 8 -> {
            if (TRUC12[truc]=="Thu") {

                return 1
            }
        }
        3, 9 -> {
            if (TRUC12[truc]=="Nguy") {

                return 1
            }
        }
        4, 10 -> {
            if (TRUC12[truc]=="Chấp") {

                return 1
            }
        }
        5, 11 -> {
            if (TRUC12[truc]=="Bình") {

                return 1
            }
        }
        1, 7 -> {
            if (TRUC12[truc]=="Khai") {

                return 1
            }
        }
    }

    return 0
}

fun Lunar.thienOn(thangAL: Int, truc : Int): Int{
    // This checks the officer only, like diaTac, but months 6, 8 and 9 have no branch and so
    // always give 0.
    when (thangAL) {
        3, 5, 10 -> {
            if (TRUC12[truc]=="Kiến") {

                return 1
            }
        }
        1 -> {
            if (TRUC12[truc]=="Chấp") {

                return 1
            }
        }
        7, 11 -> {
            if (TRUC12[truc]=="Trừ") {

                return 1
            }
        }

        4 -> {
            if (TRUC12[truc]=="Thu") {

                return 1
            }
        }
        2 -> {
            if (TRUC12[truc]=="Nguy") {

                return 1
            }
        }
        12 -> {
            if (TRUC12[truc]=="Mãn") {

                return 1
            }
        }
    }

    return 0
}

fun Lunar.phiLiem(thangAL: Int, truc : Int): Int{
    // Every month from 1 to 12 is covered: six months want "Thành" and the other six want "Mãn".
    when (thangAL) {
        1, 5, 6, 7, 11, 12 -> {
            if (TRUC12[truc]=="Thành") {

                return 1
            }
        }
        2, 3, 4, 8, 9, 10 -> {
            if (TRUC12[truc]=="Mãn") {

                return 1
            }
        }

    }
    return 0
}


fun Lunar.lucBatThanh(thangAL: Int, truc : Int): Int{
    // One chi per month. Runs of three months step the index by 4, wrapping (2, 6, 10; 5, 9, 1; 8,
    // 0, 4; 11, 3, 7), and each run starts 3 above the previous one.
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[6]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[9]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[8]) {
                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[4]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[3]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[7]) {

                return 1
            }
        }
    }
    // Reached for a month outside 1 to 12, or when the month's chi did not match.
    return 0
}

fun Lunar.longHo(thangAL: Int, truc : Int): Int{
    // Odd months step the index up by one from 5 (5 to 10). Each even month uses the index six
    // above the month before it, so month 2 wants 5 + 6, that is CHI[11].
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[6]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[8]) {

                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[9]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[3]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[10]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[4]) {

                return 1
            }
        }
    }
    return 0
}

fun Lunar.thienDiaTranhHung(thangAL: Int, truc : Int): Int{
    // For each month, the first index is longHo's and the second is that index plus one, wrapping,
    // so month 2 accepts CHI[11] or CHI[0].
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[5] || this.chi + "" ==CHI[6]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[11]|| this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[6]|| this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[0]|| this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[7]|| this.chi + "" ==CHI[8]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[1]|| this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[8]|| this.chi + "" ==CHI[9]) {

                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[3]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[9]|| this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[3]|| this.chi + "" ==CHI[4]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[10]|| this.chi + "" ==CHI[11]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[4]|| this.chi + "" ==CHI[5]) {

                return 1
            }
        }
    }
    return 0
}

fun Lunar.daiTieuKhoc(thangAL: Int, truc : Int): Int{
    // Two chi indices per month with no shared step; CHI[2] appears for months 3, 4, 6 and 7, so
    // those months can flag the same day.
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[0]|| this.chi + "" ==CHI[9]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[1]|| this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[4]|| this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[6]) {

                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[7]|| this.chi + "" ==CHI[4]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[8]|| this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[8]|| this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[10]|| this.chi + "" ==CHI[11]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[11]|| this.chi + "" ==CHI[8]) {

                return 1
            }
        }
    }
    return 0
}

fun Lunar.phaBai(thangAL: Int, truc : Int): Int{
    // The six rows form the same month-to-chi table as thienLao: months six apart share a row,
    // starting from CHI[8] for months 1 and 7.
    when (thangAL) {
        1, 7 -> {
            if (this.chi + "" ==CHI[8]) {

                return 1
            }
        }
        2, 8 -> {
            if (this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        3, 9 -> {
            if (this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        4, 10 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        5, 11 -> {
            if (this.chi + "" ==CHI[4]) {

                return 1
            }
        }

        6, 12 -> {
            if (this.chi + "" ==CHI[6]) {

                return 1
            }
        }
    }
    return 0
}

fun Lunar.loiCong(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        // Rows repeat every four months, with indices 2, 11, 5 and 8 for the four rows.
        1, 5, 9 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        2, 6, 10 -> {
            if (this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        3, 7, 11 -> {
            if (this.chi + "" ==CHI[5]) {

                return 1
            }
        }

        4, 8, 12 -> {
            if (this.chi + "" ==CHI[8]) {

                return 1
            }
        }
    }
    return 0
}

fun Lunar.duongThac(dayNumber: Int, truc: Int): Int {
    // thuHungThan passes its month m as dayNumber. The chi index is dayNumber + 1, wrapping, which
    // is the same index nguyetKien uses, and the can must also match. A dayNumber outside 1 to 12
    // takes the empty else and returns 0.
    when (dayNumber) {
        1 -> if (can == CAN[0] && chi == CHI[2]) return 1
        2 -> if (can == CAN[1] && chi == CHI[3]) return 1
        3 -> if (can == CAN[0] && chi == CHI[4]) return 1
        4 -> if (can == CAN[3] && chi == CHI[5]) return 1
        5 -> if (can == CAN[2] && chi == CHI[6]) return 1
        6 -> if (can == CAN[3] && chi == CHI[7]) return 1
        7 -> if (can == CAN[6] && chi == CHI[8]) return 1
        8 -> if (can == CAN[7] && chi == CHI[9]) return 1
        9 -> if (can == CAN[6] && chi == CHI[10]) return 1
        10 -> if (can == CAN[9] && chi == CHI[11]) return 1
        11 -> if (can == CAN[8] && chi == CHI[0]) return 1
        12 -> if (can == CAN[9] && chi == CHI[1]) return 1
        else -> {}
    }

    // Reached when the row's can and chi did not both match, or when the number had no row.
    return 0
}

fun Lunar.amThac(dayNumber: Int, truc: Int): Int {
    // Same shape as duongThac, with a different pair per month; months 3 to 8 step the chi index
    // down by one, from 8 to 3.
    when (dayNumber) {
        1 -> if (can == CAN[6] && chi == CHI[11]) return 1
        2 -> if (can == CAN[7] && chi == CHI[9]) return 1
        3 -> if (can == CAN[6] && chi == CHI[8]) return 1
        4 -> if (can == CAN[3] && chi == CHI[7]) return 1
        5 -> if (can == CAN[2] && chi == CHI[6]) return 1
        6 -> if (can == CAN[3] && chi == CHI[5]) return 1
        7 -> if (can == CAN[0] && chi == CHI[4]) return 1
        8 -> if (can == CAN[1] && chi == CHI[3]) return 1
        9 -> if (can == CAN[0] && chi == CHI[10]) return 1
        10 -> if (can == CAN[9] && chi == CHI[1]) return 1
        11 -> if (can == CAN[8] && chi == CHI[0]) return 1
        12 -> if (can == CAN[9] && chi == CHI[11]) return 1
        else -> {}
    }

    return 0
}

// Returns 1 when the day's can/chi matches one of the pairs for the given truc, else 0
fun Lunar.batPhong(truc: Int): Int {
    // Written as early exits: each known truc returns 0 unless one of its two pairs matches, and
    // only falling out of the when reaches return 1. thuHungThan passes the season index s, 0 to
    // 3, as truc here.
    when (truc) {
        0 -> {
            if (!((can == CAN[3] && chi == CHI[1]) ||
                        (can == CAN[5] && chi == CHI[9]))
            ) return 0
        }

        1 -> {
            if (!((can == CAN[0] && chi == CHI[8]) ||
                        (can == CAN[0] && chi == CHI[4]))
            ) return 0
        }

        2 -> {
            if (!((can == CAN[7] && chi == CHI[7]) ||
                        (can == CAN[3] && chi == CHI[7]))
            ) return 0
        }

        3 -> if (!((can == CAN[0] && chi == CHI[10]) ||
            (can == CAN[2] && chi == CHI[4])
                    )
        ) return 0

        else -> return 0
    }

    // Reached only for truc 0 to 3 with a matching pair; every other truc returned 0 in the else
    // branch.
    return 1
}

fun Lunar.tuHao(truc: Int): Int {
    // Same early-exit shape as batPhong, with one can and chi pair per index; index 2, for
    // example, needs CAN[4] and CHI[6].
    when (truc) {
        0 -> if (!(can == CAN[8] && chi == CHI[0])) return 0
        1 -> if (!(can == CAN[1] && chi == CHI[3])) return 0
        2 -> if (!(can == CAN[4] && chi == CHI[6])) return 0
        3 -> if (!(can == CAN[7] && chi == CHI[9])) return 0
        else -> return 0
    }

    return 1
}

/**
 * Works in two stages: any chi other than CHI[0] exits with 0 before the can is looked at, then
 * each truc from 0 to 3 accepts one can, such as CAN[6] for truc 2.
 */
fun Lunar.tuKi(truc: Int): Int {
    // Compared by reference with the CHI entry
    if (chi !== CHI[0])
        return 0

    when (truc) {
        0 -> if (can != CAN[0]) return 0
        1 -> if (can != CAN[2]) return 0
        2 -> if (can != CAN[6]) return 0
        3 -> if (can != CAN[8]) return 0
        else -> return 0
    }

    return 1
}

/**
 * Mirrors tuKi for CHI[11]: the identity test on chi comes first, then truc 0 to 3 selects the
 * can, CAN[1], CAN[3], CAN[7] or CAN[9]. Any other truc or chi gives 0.
 */
fun Lunar.tuCung(truc: Int): Int {
    // Compared by reference with the CHI entry
    if (chi === CHI[11]) {
        when (truc) {
            0 -> if (can != CAN[1]) return 0
            1 -> if (can != CAN[3]) return 0
            2 -> if (can != CAN[7]) return 0
            3 -> if (can != CAN[9]) return 0
            else -> return 0
        }
    } else {
        return 0
    }

    return 1
}

// Returns truc + 1 when the day matches the pairs for that truc, else 0
fun Lunar.batLong7Dieu9Ho6Xa(truc: Int): Int {
    // Each index from 0 to 3 has two pairs, one with CHI[0] and one with CHI[11], using
    // consecutive cans. thuHungThan maps the returned 1 to 4 onto a four-name list, so the return
    // values must stay in that order.
    when (truc) {
        0 -> {
            if ((can == CAN[0] && chi == CHI[0]) ||
                (can == CAN[1] && chi == CHI[11])
            ) return 1
        }

        1 -> {
            if ((can == CAN[2] && chi == CHI[0]) ||
                (can == CAN[3] && chi == CHI[11])
            ) return 2
        }

        2 -> {
            if ((can == CAN[6] && chi == CHI[0]) ||
                (can == CAN[7] && chi == CHI[11])
            ) return 3
        }

        3 -> {
            if ((can == CAN[8] && chi == CHI[0]) ||
                (can == CAN[9] && chi == CHI[11])
            ) return 4
        }

    }

    // Gives 0 both for no match and for any truc outside 0 to 3.
    return 0
}

fun Lunar.tuPhe(truc: Int): Int {
    // Each index accepts two pairs with consecutive cans and consecutive chi, such as CAN[7] with
    // CHI[9] or CAN[6] with CHI[8] for index 0.
    when (truc) {
        0 -> if (!((can == CAN[7] && chi == CHI[9]) || (can == CAN[6] && chi == CHI[8]))) return 0
        1 -> if (!((can == CAN[9] && chi == CHI[11]) || (can == CAN[8] && chi == CHI[0]))) return 0
        2 -> if (!((can == CAN[1] && chi == CHI[3]) || (can == CAN[0] && chi == CHI[2]))) return 0
        3 -> if (!((can == CAN[3] && chi == CHI[5]) || (can == CAN[2] && chi == CHI[6]))) return 0
        else -> return 0
    }

    return 1
}

fun Lunar.nguHu(truc: Int): Int {
    // Each index accepts three chi indices four apart (5, 9, 1 for index 0), so together the four
    // rows cover all twelve CHI positions once.
    when (truc) {
        0 -> if (!(chi == CHI[5] || chi == CHI[9] || chi == CHI[1])) return 0
        1 -> if (!(chi == CHI[8] || chi == CHI[0] || chi == CHI[4])) return 0
        2 -> if (!(chi == CHI[11] || chi == CHI[3] || chi == CHI[7])) return 0
        3 -> if (!(chi == CHI[2] || chi == CHI[6] || chi == CHI[10])) return 0
        else -> return 0
    }

    return 1
}

fun Lunar.loBanSat(truc: Int): Int {
    when (truc) {
        // The index is 3 * truc, giving 0, 3, 6 or 9; any other truc gives 0.
        0 -> if (chi != CHI[0]) return 0
        1 -> if (chi != CHI[3]) return 0
        2 -> if (chi != CHI[6]) return 0
        3 -> if (chi != CHI[9]) return 0
        else -> return 0
    }
    return 1
}

fun Lunar.tamTang(truc: Int): Int {
    when (truc) {
        // The index is 3 * truc + 4, wrapping: 4, 7, 10, then 13 wraps to 1.
        0 -> if (chi != CHI[4]) return 0
        1 -> if (chi != CHI[7]) return 0
        2 -> if (chi != CHI[10]) return 0
        3 -> if (chi != CHI[1]) return 0
        else -> return 0
    }
    return 1
}

// Lunar day-quality checks: each takes a Lunar date and an index (0..3) and returns 1 when the day matches, else 0.
fun Lunar.tuBietNhat(i: Int): Int = if (when (i) {
    // The when yields true when chi does not match, and the if turns true into 0. So a match gives
    // 1, and an index outside 0 to 3, taking else true, gives 0. The indices 10, 1, 4, 7 step by
    // 3.
    0 -> chi != CHI[10]
    1 -> chi != CHI[1]
    2 -> chi != CHI[4]
    3 -> chi != CHI[7]
    else -> true
}) 0 else 1

fun Lunar.trachKhong(i: Int): Int = if (when (i) {
    // Uses the same negated form with indices 8, 2, 5, 11, so index 0 here and index 0 in doDai
    // both want CHI[8].
    0 -> chi != CHI[8]
    1 -> chi != CHI[2]
    2 -> chi != CHI[5]
    3 -> chi != CHI[11]
    else -> true
}) 0 else 1

fun Lunar.doDai(i: Int): Int = if (when (i) {
    // Indices 8, 11, 2, 5 step by 3 from 8, wrapping at 12.
    0 -> chi != CHI[8]
    1 -> chi != CHI[11]
    2 -> chi != CHI[2]
    3 -> chi != CHI[5]
    else -> true
}) 0 else 1

fun Lunar.hinhNguc(i: Int): Int = if (when (i) {
    // Indices 1, 4, 7, 10 step by 3, the same steps ngucNhat uses from a different start.
    0 -> chi != CHI[1]
    1 -> chi != CHI[4]
    2 -> chi != CHI[7]
    3 -> chi != CHI[10]
    else -> true
}) 0 else 1

fun Lunar.satSuNhat(i: Int): Int = if (when (i) {
    // Indices step down by 3: 9, 6, 3, 0.
    0 -> chi != CHI[9]
    1 -> chi != CHI[6]
    2 -> chi != CHI[3]
    3 -> chi != CHI[0]
    else -> true
}) 0 else 1

fun Lunar.laoNhat(i: Int): Int = if (when (i) {
    // Indices 4, 7, 10, 1 form the same table as tamTang, so the two always agree for a given
    // index.
    0 -> chi != CHI[4]
    1 -> chi != CHI[7]
    2 -> chi != CHI[10]
    3 -> chi != CHI[1]
    else -> true
}) 0 else 1

fun Lunar.tuHuBai(i: Int): Int = if (when (i) {
    // Each row negates a can and chi pair, so "can != or chi !=" is false only when both match,
    // which then gives 1. Example: index 1 with CAN[0] and CHI[0] returns 1.
    0 -> can != CAN[5] || chi != CHI[9]
    1 -> can != CAN[0] || chi != CHI[0]
    2 -> can != CAN[7] || chi != CHI[3]
    3 -> can != CAN[4] || chi != CHI[6]
    else -> true
}) 0 else 1

fun Lunar.phanKich(i: Int): Int = if (when (i) {
    // Uses the same negated pair form; the can alternates between CAN[5] and CAN[4], while the chi
    // index goes 7, 4, 1, 10.
    0 -> can != CAN[5] || chi != CHI[7]
    1 -> can != CAN[4] || chi != CHI[4]
    2 -> can != CAN[5] || chi != CHI[1]
    3 -> can != CAN[4] || chi != CHI[10]
    else -> true
}) 0 else 1

fun Lunar.phucThi(i: Int): Int = when (i) {
    // Written in positive form: each index accepts two consecutive chi indices.
    0 -> if (chi == CHI[8] || chi == CHI[9]) 1 else 0
    1 -> if (chi == CHI[1] || chi == CHI[2]) 1 else 0
    2 -> if (chi == CHI[10] || chi == CHI[11]) 1 else 0
    3 -> if (chi == CHI[4] || chi == CHI[5]) 1 else 0
    else -> 0
}

fun Lunar.thienDiaChuyen(i: Int): Int = if (when (i) {
    // Negated pairs; the chi indices 3, 6, 9, 0 step by 3, while the can differs per row.
    0 -> can != CAN[9] || chi != CHI[3]
    1 -> can != CAN[2] || chi != CHI[6]
    2 -> can != CAN[3] || chi != CHI[9]
    3 -> can != CAN[6] || chi != CHI[0]
    else -> true
}) 0 else 1

fun Lunar.thienDiaChuyenSat(i: Int): Int = if (when (i) {
    // Two negated tables are joined by &&, so the condition is true, giving 0, only when the day
    // misses both tables; a match in either gives 1. Both tables use the same chi per index (3, 6,
    // 9, 0) with different cans.
    0 -> can != CAN[1] || chi != CHI[3]
    1 -> can != CAN[2] || chi != CHI[6]
    2 -> can != CAN[7] || chi != CHI[9]
    3 -> can != CAN[8] || chi != CHI[0]
    else -> true
} && when (i) {
    0 -> can != CAN[7] || chi != CHI[3]
    1 -> can != CAN[4] || chi != CHI[6]
    2 -> can != CAN[9] || chi != CHI[9]
    3 -> can != CAN[2] || chi != CHI[0]
    else -> true
}) 0 else 1

fun Lunar.ngucNhat(i: Int): Int = if (when (i) {
    // Indices 7, 10, 1, 4 step by 3 from 7.
    0 -> chi != CHI[7]
    1 -> chi != CHI[10]
    2 -> chi != CHI[1]
    3 -> chi != CHI[4]
    else -> true
}) 0 else 1

fun Lunar.nguyetKienChuyenSat(i: Int): Int = if (when (i) {
    // Indices 3, 6, 9, 0 follow the same chi steps thienDiaChuyen uses, but without a can
    // condition.
    0 -> chi != CHI[3]
    1 -> chi != CHI[6]
    2 -> chi != CHI[9]
    3 -> chi != CHI[0]
    else -> true
}) 0 else 1

fun Lunar.tuThoiDaiMo(i: Int): Int = if (when (i) {
    // Negated pairs: index 0 needs CAN[1] with CHI[7], and index 3 needs CAN[8] with CHI[4].
    0 -> can != CAN[1] || chi != CHI[7]
    1 -> can != CAN[2] || chi != CHI[10]
    2 -> can != CAN[7] || chi != CHI[1]
    3 -> can != CAN[8] || chi != CHI[4]
    else -> true
}) 0 else 1

fun Lunar.daoKhamSat(i: Int): Int = when (i) {
    // Each index accepts two adjacent chi indices, with index 0 wrapping from 11 to 0.
    0 -> if (chi == CHI[0] || chi == CHI[11]) 1 else 0
    1 -> if (chi == CHI[2] || chi == CHI[3]) 1 else 0
    2 -> if (chi == CHI[5] || chi == CHI[6]) 1 else 0
    3 -> if (chi == CHI[8] || chi == CHI[9]) 1 else 0
    else -> 0
}

fun Lunar.phuDauSat(i: Int): Int = when (i) {
    // Positive form with one chi per index: 4, 7, 9, 0.
    0 -> if (chi == CHI[4]) 1 else 0
    1 -> if (chi == CHI[7]) 1 else 0
    2 -> if (chi == CHI[9]) 1 else 0
    3 -> if (chi == CHI[0]) 1 else 0
    else -> 0
}

fun Lunar.diaQua(i: Int): Int = if (when (i) {
    // Indices 9, 0, 3, 6 step by 3 from 9, wrapping at 12.
    0 -> chi != CHI[9]
    1 -> chi != CHI[0]
    2 -> chi != CHI[3]
    3 -> chi != CHI[6]
    else -> true
}) 0 else 1

fun Lunar.tuQuyBatToa(i: Int): Int = when (i) {
    // Two chi per index; CHI[6] is accepted by both index 1 and index 2.
    0 -> if (chi == CHI[1] || chi == CHI[3]) 1 else 0
    1 -> if (chi == CHI[2] || chi == CHI[6]) 1 else 0
    2 -> if (chi == CHI[6] || chi == CHI[8]) 1 else 0
    3 -> if (chi == CHI[7] || chi == CHI[9]) 1 else 0
    else -> 0
}

// Extension functions on Lunar that test a lunar date against fixed day and year patterns.
// Each returns 1 when the date matches and 0 otherwise.
fun Lunar.cuuTieu(
    thang: Int
): Int {
    // Same as taiLyTueKhong except in months 5, 9 and 10, where this check wants CHI[3], CHI[2]
    // and CHI[11]; a month outside 1 to 12 returns 0.
    when (thang) {
        1 -> if (chi == CHI[4]) return 1
        2 -> if (chi == CHI[1]) return 1
        3 -> if (chi == CHI[10]) return 1
        4 -> if (chi == CHI[7]) return 1
        5 -> if (chi == CHI[3]) return 1
        6 -> if (chi == CHI[0]) return 1
        7 -> if (chi == CHI[9]) return 1
        8 -> if (chi == CHI[6]) return 1
        9 -> if (chi == CHI[2]) return 1
        10 -> if (chi == CHI[11]) return 1
        11 -> if (chi == CHI[8]) return 1
        12 -> if (chi == CHI[5]) return 1
    }
    return 0
}

fun Lunar.taiLyTueKhong(
    thang: Int
): Int {
    // Differs from cuuTieu only in months 5, 9 and 10, which want CHI[2], CHI[11] and CHI[3] here.
    when (thang) {
        1 -> if (chi == CHI[4]) return 1
        2 -> if (chi == CHI[1]) return 1
        3 -> if (chi == CHI[10]) return 1
        4 -> if (chi == CHI[7]) return 1
        5 -> if (chi == CHI[2]) return 1
        6 -> if (chi == CHI[0]) return 1
        7 -> if (chi == CHI[9]) return 1
        8 -> if (chi == CHI[6]) return 1
        9 -> if (chi == CHI[11]) return 1
        10 -> if (chi == CHI[3]) return 1
        11 -> if (chi == CHI[8]) return 1
        12 -> if (chi == CHI[5]) return 1
    }
    return 0
}

fun Lunar.xichKhau(): Int {
    // The parity of the year group picks one of two day tables, read with the receiver's own month
    // and day. In the even table, months six apart share a row and the days step by 6: month 1
    // matches days 6, 12, 18, 24 and 30, so day 12 of month 7 gives 1.
    when (TueCanVi(year) % 2) {
        0 ->
            when (month) {
                1, 7 -> if (day == 6 || day == 12 || day == 18 || day == 24 || day == 30) return 1
                2, 8 -> if (day == 5 || day == 11 || day == 17 || day == 23 || day == 29) return 1
                3, 9 -> if (day == 4 || day == 10 || day == 16 || day == 22 || day == 28) return 1
                4, 10 -> if (day == 3 || day == 9 || day == 15 || day == 21 || day == 27) return 1
                5, 11 -> if (day == 2 || day == 8 || day == 14 || day == 20 || day == 26) return 1
                6, 12 -> if (day == 1 || day == 7 || day == 13 || day == 19 || day == 25) return 1
            }
        else ->
            when (month) {
                1, 7 -> if (day == 3 || day == 9 || day == 15 || day == 21 || day == 27) return 1
                2, 8 -> if (day == 2 || day == 8 || day == 14 || day == 20 || day == 30) return 1
                3, 9 -> if (day == 1 || day == 7 || day == 13 || day == 19 || day == 25) return 1
                4, 10 -> if (day == 6 || day == 12 || day == 18 || day == 24 || day == 30) return 1
                5, 11 -> if (day == 5 || day == 11 || day == 17 || day == 23 || day == 29) return 1
                6, 12 -> if (day == 4 || day == 10 || day == 16 || day == 22 || day == 29) return 1
            }
    }
    // Reached when the day is not in its month's row, or the month is outside 1 to 12.
    return 0
}

fun Lunar.tuePha(): Int {
    // The chi index is the year's TueChiVi value plus 6, wrapping: 0 gives CHI[6], and 7 gives 13,
    // which wraps to CHI[1]. A value outside 0 to 11 gives 0.
    when (TueChiVi(year)) {
        0 -> if (chi == CHI[6]) return 1
        1 -> if (chi == CHI[7]) return 1
        2 -> if (chi == CHI[8]) return 1
        3 -> if (chi == CHI[9]) return 1
        4 -> if (chi == CHI[10]) return 1
        5 -> if (chi == CHI[11]) return 1
        6 -> if (chi == CHI[0]) return 1
        7 -> if (chi == CHI[1]) return 1
        8 -> if (chi == CHI[2]) return 1
        9 -> if (chi == CHI[3]) return 1
        10 -> if (chi == CHI[4]) return 1
        11 -> if (chi == CHI[5]) return 1
    }
    return 0
}

fun Lunar.cuuXu(): Int {
    // Ten can and chi pairs in five can groups; each listed can is paired with two chi indices six
    // apart, such as CHI[3] and CHI[9] for CAN[1].
    if (
        (can == CAN[1] && chi == CHI[3]) ||
        (can == CAN[1] && chi == CHI[9]) ||
        (can == CAN[4] && chi == CHI[6]) ||
        (can == CAN[4] && chi == CHI[0]) ||
        (can == CAN[5] && chi == CHI[3]) ||
        (can == CAN[5] && chi == CHI[9]) ||
        (can == CAN[7] && chi == CHI[3]) ||
        (can == CAN[7] && chi == CHI[9]) ||
        (can == CAN[8] && chi == CHI[0]) ||
        (can == CAN[8] && chi == CHI[6])
    )
        return 1
    return 0
}

fun Lunar.batChuyen(): Int {
    // Six fixed pairs, independent of month or year, tried in the order written.
    return if (
        (can == CAN[3] && chi == CHI[7]) ||
        (can == CAN[9] && chi == CHI[1]) ||
        (can == CAN[0] && chi == CHI[2]) ||
        (can == CAN[1] && chi == CHI[3]) ||
        (can == CAN[5] && chi == CHI[7]) ||
        (can == CAN[6] && chi == CHI[8])
    )
        1
    else 0
}

fun Lunar.nguLy(): Int {
    // chi alone decides: CHI[8] or CHI[9] gives 1 on any date.
    return if (chi == CHI[8] || chi == CHI[9]) 1 else 0
}

fun Lunar.thapPhuong(): Int {
    // Ten fixed pairs; CAN[7] and CAN[8] each appear twice, with chi indices six apart.
    return if (
        (can == CAN[0] && chi == CHI[8]) ||
        (can == CAN[1] && chi == CHI[9]) ||
        (can == CAN[3] && chi == CHI[11]) ||
        (can == CAN[4] && chi == CHI[0]) ||
        (can == CAN[6] && chi == CHI[2]) ||
        (can == CAN[7] && chi == CHI[3]) ||
        (can == CAN[8] && chi == CHI[4]) ||
        (can == CAN[9] && chi == CHI[5]) ||
        (can == CAN[7] && chi == CHI[9]) ||
        (can == CAN[8] && chi == CHI[10])
    )
        1
    else 0
}

fun Lunar.thuongSoc(): Int {
    // One pair per year group. Groups 2 and 7 test the same pair, CAN[1] with CHI[11], and a group
    // outside 0 to 9 gives 0.
    return when (TueCanVi(year)) {
        0 -> if (can == CAN[9] && chi == CHI[11]) 1 else 0
        1 -> if (can == CAN[5] && chi == CHI[5]) 1 else 0
        2 -> if (can == CAN[1] && chi == CHI[11]) 1 else 0
        3 -> if (can == CAN[7] && chi == CHI[5]) 1 else 0
        4 -> if (can == CAN[3] && chi == CHI[11]) 1 else 0
        5 -> if (can == CAN[9] && chi == CHI[5]) 1 else 0
        6 -> if (can == CAN[5] && chi == CHI[11]) 1 else 0
        7 -> if (can == CAN[1] && chi == CHI[11]) 1 else 0
        8 -> if (can == CAN[7] && chi == CHI[11]) 1 else 0
        9 -> if (can == CAN[3] && chi == CHI[11]) 1 else 0
        else -> 0
    }
}

// Lunar extension functions that test a lunar date against the unlucky-day tables
// (day, branch, stem and month rules). Each returns 1 on a match, else 0.
//region Hung nhật
fun Lunar.laThienDaiThoai(): Int {
    // Only the listed lunar days can match, and each wants one chi; days 1 and 21 both want
    // CHI[0], and days 11 and 27 both want CHI[3]. An unlisted day returns 0 straight from else.
    when (day) {
        1 -> if (chi == CHI[0]) return 1
        3 -> if (chi == CHI[7]) return 1
        5 -> if (chi == CHI[6]) return 1
        9 -> if (chi == CHI[9]) return 1
        11 -> if (chi == CHI[3]) return 1
        13 -> if (chi == CHI[2]) return 1
        17 -> if (chi == CHI[1]) return 1
        21 -> if (chi == CHI[0]) return 1
        25 -> if (chi == CHI[10]) return 1
        27 -> if (chi == CHI[3]) return 1
        29 -> if (chi == CHI[8]) return 1
        else -> return 0
    }
    // Reached when the day is listed but its chi differs.
    return 0
}

fun Lunar.trungNhat(): Int {
    // Decided by chi alone: CHI[5] or CHI[11], six apart.
    if (chi == CHI[5] || chi == CHI[11]) return 1
    return 0
}

fun Lunar.xucThuyLong(): Int {
    // Three fixed pairs tried in order, each returning 1 as soon as it matches.
    if (can == CAN[2] && chi == CHI[0]) return 1
    if (can == CAN[9] && chi == CHI[1]) return 1
    if (can == CAN[9] && chi == CHI[7]) return 1
    return 0
}

fun Lunar.nguBatQuy(): Int {
    // Eleven fixed pairs; CAN[5] and CAN[7] are paired with several chi indices each.
    if (can == CAN[2] && chi == CHI[4]) return 1
    if (can == CAN[5] && chi == CHI[8]) return 1
    if (can == CAN[5] && chi == CHI[10]) return 1
    if (can == CAN[5] && chi == CHI[3]) return 1
    if (can == CAN[5] && chi == CHI[9]) return 1
    if (can == CAN[6] && chi == CHI[8]) return 1
    if (can == CAN[7] && chi == CHI[5]) return 1
    if (can == CAN[7] && chi == CHI[9]) return 1
    if (can == CAN[7] && chi == CHI[11]) return 1
    if (can == CAN[8] && chi == CHI[0]) return 1
    if (can == CAN[8] && chi == CHI[4]) return 1
    return 0
}

fun Lunar.lyKhoa(): Int {
    // Seventeen fixed pairs; CAN[4] pairs with every even chi index from 0 to 10.
    if (can == CAN[3] && chi == CHI[3]) return 1
    if (can == CAN[4] && chi == CHI[0]) return 1
    if (can == CAN[4] && chi == CHI[2]) return 1
    if (can == CAN[4] && chi == CHI[4]) return 1
    if (can == CAN[4] && chi == CHI[6]) return 1
    if (can == CAN[4] && chi == CHI[8]) return 1
    if (can == CAN[4] && chi == CHI[10]) return 1
    if (can == CAN[5] && chi == CHI[2]) return 1
    if (can == CAN[5] && chi == CHI[5]) return 1
    if (can == CAN[5] && chi == CHI[11]) return 1
    if (can == CAN[7] && chi == CHI[1]) return 1
    if (can == CAN[7] && chi == CHI[5]) return 1
    if (can == CAN[7] && chi == CHI[11]) return 1
    if (can == CAN[8] && chi == CHI[6]) return 1
    if (can == CAN[8] && chi == CHI[8]) return 1
    if (can == CAN[8] && chi == CHI[10]) return 1
    if (can == CAN[9] && chi == CHI[11]) return 1
    return 0
}

fun Lunar.thienThuongDaiKV(): Int {
    // Eight pairs in four can groups; each listed can takes two chi indices six apart, except
    // CAN[3], whose indices are 3 and 7.
    if (can == CAN[3] && chi == CHI[3]) return 1
    if (can == CAN[3] && chi == CHI[7]) return 1
    if (can == CAN[4] && chi == CHI[2]) return 1
    if (can == CAN[4] && chi == CHI[8]) return 1
    if (can == CAN[8] && chi == CHI[4]) return 1
    if (can == CAN[8] && chi == CHI[10]) return 1
    if (can == CAN[9] && chi == CHI[5]) return 1
    if (can == CAN[9] && chi == CHI[11]) return 1
    return 0
}

fun Lunar.phanChi(): Int {
    // chiVi gives the position of chi. Positions pair up, and the wanted day is 6 - position / 2,
    // so position 4 or 5 wants day 4 and position 11 wants day 1. A position outside 0 to 11
    // returns 0.
    when (chiVi(chi)) {
        0, 1 -> if (day == 6) return 1
        2, 3 -> if (day == 5) return 1
        4, 5 -> if (day == 4) return 1
        6, 7 -> if (day == 3) return 1
        8, 9 -> if (day == 2) return 1
        10, 11 -> if (day == 1) return 1
        else -> return 0
    }
    return 0
}


//region Ngày xấu theo tháng đủ/thiếu
fun Lunar.thoNgan(): Int {
    // full selects between two day lists. Both ifs are tested, but full and !full cannot both
    // hold, so only one list ever applies.
    if (full) if (day == 3 || day == 5 || day == 7 || day == 15 || day == 18) return 1
    if (!full) if (day == 1 || day == 2 || day == 6 || day == 22 || day == 26 || day == 27) return 1
    return 0
}

fun Lunar.dienNgan(): Int {
    // Day 8 is in both lists, so it matches whatever full is.
    if (full) if (day == 6 || day == 8 || day == 22 || day == 23) return 1
    if (!full) if (day == 8 || day == 11 || day == 13 || day == 17 || day == 19) return 1
    return 0
}

fun Lunar.thuyNgan(): Int {
    // Day 7 is in both lists, so it matches either way.
    if (full) if (day == 1 || day == 7 || day == 17 || day == 23 || day == 30) return 1
    if (!full) if (day == 3 || day == 7 || day == 20 || day == 26) return 1
    return 0
}

fun Lunar.kimNgan(): Int {
    // No day is shared between the two lists, so each listed day matches for only one value of
    // full.
    if (full) if (day == 5 || day == 6 || day == 27) return 1
    if (!full) if (day == 2 || day == 28 || day == 29) return 1
    return 0
}

fun Lunar.sonNgan(): Int {
    // Day 27 is in both lists, so it matches whatever full is.
    if (full) if (day == 2 || day == 8 || day == 12 || day == 27) return 1
    if (!full) if (day == 5 || day == 14 || day == 27) return 1
    return 0
}
//endregion

//region Sao xấu hàng ngày theo ngày tháng âm lịch
fun Lunar.tuPhuongHao(): Int {
    // The wanted day is ((month - 1) % 4) + 2: month 1 wants day 2 and month 12 wants day 5; other
    // months return 0 from else.
    when (month) {
        1, 5, 9 -> if (day == 2) return 1
        2, 6, 10 -> if (day == 3) return 1
        3, 7, 11 -> if (day == 4) return 1
        4, 8, 12 -> if (day == 5) return 1
        else -> return 0
    }
    return 0
}

fun Lunar.onNhap(): Int {
    // One fixed lunar day per month, with no step between them; a month outside 1 to 12 has no
    // branch and reaches return 0.
    when (month) {
        1 -> if (day == 6) return 1
        2 -> if (day == 5) return 1
        3 -> if (day == 3) return 1
        4 -> if (day == 25) return 1
        5 -> if (day == 24) return 1
        6 -> if (day == 23) return 1
        7 -> if (day == 20) return 1
        8 -> if (day == 27) return 1
        9 -> if (day == 17) return 1
        10 -> if (day == 13) return 1
        11 -> if (day == 12) return 1
        12 -> if (day == 11) return 1
    }
    return 0
}

fun Lunar.onXuat(): Int {
    // Like onNhap, this has one day per month; months 3, 6 and 10 all want day 6, and months 2 and
    // 4 both want day 8.
    when (month) {
        1 -> if (day == 9) return 1
        2 -> if (day == 8) return 1
        3 -> if (day == 6) return 1
        4 -> if (day == 8) return 1
        5 -> if (day == 7) return 1
        6 -> if (day == 6) return 1
        7 -> if (day == 23) return 1
        8 -> if (day == 30) return 1
        9 -> if (day == 20) return 1
        10 -> if (day == 6) return 1
        11 -> if (day == 5) return 1
        12 -> if (day == 14) return 1
    }
    return 0
}
//endregion

/**
 * Names (as i_hung_nhat spells them) of the bad day-stars of this day; truc is its TRUC12 index.
 */
fun Lunar.thuHungThan(cal: Calendar, truc: Int): List<String> {
    // thangTiet is read from the Calendar, not from the receiver's month. m feeds every
    // month-parameter check, while daiKhongVong and the day-table checks keep using the receiver's
    // own month and day.
    val m = cal.thangTiet()
    // Derives the season index from m by integer division: months 1 to 3 give 0, 4 to 6 give 1, 7
    // to 9 give 2 and 10 to 12 give 3. s feeds the four-way checks and batLong7Dieu9Ho6Xa.
    val s = (m - 1) / 3
    // Each pair holds a display name and that check's result. The filter keeps any nonzero result,
    // so multi-valued results such as tuDaiKy's 1 to 4 count as well, and kept names stay in list
    // order. The list is made mutable so the extra names below can be appended.
    val names = listOf(
        "chu tước" to chuTuoc(m), "bạch hổ" to bachHo(m), "thiên lao" to thienLao(m),
        "huyền vũ" to huyenVu(m), "câu trần" to cauTran(m), "thiên cách" to thienCach(m),
        "lâm cách" to lamCach(m), "địa cách" to diaCach(m), "thần cách" to thanCach(m),
        "hỏa cách" to hoaCach(m), "sơn cách" to sonCach(m), "quỷ cách" to quyCach(m),
        "nhân cách" to nhanCach(m), "thủy cách" to thuyCach(m), "châu cách" to chauCach(m),
        "vãng vong" to vangVong(m), "khí vãng vong" to khiVangVong(m, month - day), "hỏa tinh" to hoaTinh(m),
        "thần hiệu" to thanHieu(m), "quỷ khốc" to quyKhoc(m), "đại thời" to daiThoi(m),
        "ngũ mộ" to nguMo(m), "tuyệt yên hỏa" to tuyetYenHoa(m), "thiên lại" to thienLai(m),
        "du họa" to duHoa(m), "thổ phù" to thoPhu(m), "cửu không" to cuuKhong(m),
        "nhật lưu tài" to nhatLuuTai(m), "vong doanh" to vongDoanh(m), "thiên cùng" to thienCung(m),
        "yếm đối" to yemDoi(m), "nguyệt kiến" to nguyetKien(m), "mộc mã sát" to mocMaSat(m),
        "giao long" to giaoLong(m), "ngũ bất ngộ" to nguBatNgo(m), "tam bất phản" to tamBatPhan(m),
        "ly biệt" to lyBiet(m), "tổn sư nhật" to tonSuNhat(m), "ngũ quỷ" to nguQuy(m),
        "thiên binh" to thienBinh(m), "cô thần" to coThan(m), "quả tú" to quaTu(m),
        "tội chí" to toiChi(m), "vô lộc" to voLoc(m), "diệt môn" to dietMon(m),
        "cửu tiêu" to cuuTieu(m), "tài ly" to taiLyTueKhong(m), "hồng sa" to tieuHongSa(m),
        "sát chủ" to satChu(m), "thụ tử" to thuTu(m), "hoàng sa" to hoangSa(m),
        "thiên tặc" to thienTac(m), "nguyệt yếm" to nguyetYem(m), "băng tiêu ngõa hãm" to bangTieuNgoaHam(m),
        "thiên hình" to thienHinh(m), "thiên cương" to thienCuong(m), "hà khôi" to haKhoi(m),
        "địa nang" to diaNang(m), "quy kị" to quyKi(m), "huyết kị" to huyetKi(m),
        "phục nhật" to phucNhat(m), "trùng tang" to trungTang(m), "trùng phục" to trungPhuc(m),
        "bát tọa" to batToa(m), "nguyệt sát" to nguyetSat(m), "nguyệt hại" to nguyetHai(m),
        "nguyệt hình" to nguyetHinh(m), "ương bại" to uongBai(m), "kiếp sát" to kiepSat(m),
        "tai sát" to taiSatPhiMa(m), "mộ khố sát" to moKhoSat(m), "dương thác" to duongThac(m, truc),
        "âm thác" to amThac(m, truc), "tử khí" to tuKhi(m, truc), "tiểu hao" to tieuHao(m, truc),
        "thiên cẩu" to thienCau(m, truc), "đại hao" to daiHao(m, truc), "địa phá" to thuNhatDiaPha(m, truc),
        "tử thần" to tuThan(m, truc), "tứ hư" to tuHu(m, truc), "thiên hùng" to thienHung(m, truc),
        "huyết chi" to huyetChi(m, truc), "địa tặc" to diaTac(m, truc), "thiên ôn" to thienOn(m, truc),
        "phi liêm" to phiLiem(m, truc), "lục bất thành" to lucBatThanh(m, truc), "long hổ" to longHo(m, truc),
        "thiên địa tranh hùng" to thienDiaTranhHung(m, truc), "đại tiểu khốc nhật" to daiTieuKhoc(m, truc), "phá bại tinh" to phaBai(m, truc),
        "lôi công" to loiCong(m, truc), "thổ cấm" to thoCam(s), "tử biệt" to tuBietNhat(s),
        "trạch không" to trachKhong(s), "đồ đãi" to doDai(s), "hình ngục" to hinhNguc(s),
        "sát sư nhật" to satSuNhat(s), "lao nhật" to laoNhat(s), "tứ hư bại" to tuHuBai(s),
        "phản kích" to phanKich(s), "phục thi" to phucThi(s), "thiên chuyển địa chuyển" to thienDiaChuyen(s),
        "thiên địa chuyển sát" to thienDiaChuyenSat(s), "ngục nhật" to ngucNhat(s), "nguyệt kiến chuyển sát" to nguyetKienChuyenSat(s),
        "tứ thời đại mộ" to tuThoiDaiMo(s), "đao khảm sát" to daoKhamSat(s), "phủ đầu sát" to phuDauSat(s),
        "địa quả" to diaQua(s), "tứ quý bát tọa" to tuQuyBatToa(s), "bát phong" to batPhong(s),
        "tứ hao" to tuHao(s), "tứ kị" to tuKi(s), "tứ cùng" to tuCung(s),
        "tứ phế" to tuPhe(s), "ngũ hư" to nguHu(s), "lỗ ban sát" to loBanSat(s),
        "tam tang" to tamTang(s), "tam nương" to tamNuong(), "tứ đại kị" to tuDaiKy(),
        "tứ bất tường" to tuBatTuong(), "nguyệt kị" to nguyetKy(), "bạch hổ nhập trung" to bachHoTrungCung(),
        "cửu thổ quỷ" to cuuThoQuyNhat(), "xích khẩu" to xichKhau(), "tuế phá" to tuePha(),
        "cửu xú" to cuuXu(), "bát chuyên" to batChuyen(), "ngũ ly" to nguLy(),
        "thượng sóc" to thuongSoc(), "la thiên đại thoái" to laThienDaiThoai(), "trùng nhật" to trungNhat(),
        "xúc thủy long" to xucThuyLong(), "ngũ bất quy" to nguBatQuy(), "ly khoa" to lyKhoa(),
        "thiên thượng đkv" to thienThuongDaiKV(), "phản chi" to phanChi(), "thổ ngân" to thoNgan(),
        "điền ngân" to dienNgan(), "thủy ngân" to thuyNgan(), "kim ngân" to kimNgan(),
        "sơn ngân" to sonNgan(), "tứ phương hao" to tuPhuongHao(), "ôn nhập" to onNhap(),
        "ôn xuất" to onXuat(), "kê hoãn" to keHoan(), "thám bệnh" to thamBenh(),
        "hoành thiên chu tước" to hoanhThienChuTuoc(), "chuyên nhật" to chuyenNhat(), "phạt nhật" to phatNhat(),
        "trường tinh" to truongTinh(), "đoản tinh" to doanTinh(), "băng tiêu ngõa giải" to bangTieuNgoaGiai(),
        "dương công kị" to duongCong(), "thiên địa hung bại" to thienDiaHungBai(), "xích tùng tử" to xichTungTu(),
        "tứ ly" to cal.tuLy(), "tứ tuyệt" to cal.tuTuyetNhat(),
    ).filter { it.second != 0 }.map { it.first }.toMutableList()
    // these two give a list of lunar days, and the four-season one which star of four applies
    if (daiKhongVong()?.contains(day) == true) names.add("đại không vong")
    // tieuKhongVong also returns a nullable day list; ?.contains(day) == true treats null as no
    // match.
    if (tieuKhongVong()?.contains(day) == true) names.add("tiểu không vong")
    // batLong is 0 or a value from 1 to 4. The 1..4 test keeps batLong - 1 a valid index into the
    // four names, and 0 adds nothing.
    val batLong = batLong7Dieu9Ho6Xa(s)
    if (batLong in 1..4) names.add(listOf("bát long", "thất điểu", "cửu hổ", "lục xà")[batLong - 1])
    // The result is empty when no check matched.
    return names
}
