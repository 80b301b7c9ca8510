package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar
import java.util.Calendar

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

fun Lunar.tuDaiKy(): Int {
    // Returns which of the four days matched (1 for day 1 up to 4 for day 25), not a plain flag;
    // any other day gives 0.
    return when (this.day) {
        1 -> 1
        9 -> 2
        17 -> 3
        25 -> 4
        else -> 0
    }
}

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
 * Uses the month argument, not this.month. Months with the same remainder mod 3 share a branch,
 * and a month outside 1..12 gives 0.
 */
fun Lunar.tieuHongSa(month: Int): Int {
    return when (month) {
        1, 4, 7, 10 -> if (CHI[5] == chi) 1 else 0
        2, 5, 8, 11 -> if (CHI[9] == chi) 1 else 0
        3, 6, 9, 12 -> if (CHI[1] == chi) 1 else 0
        else -> 0
    }
}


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
 * Unlike the 0/1 checks, this returns the lunar days for this.month, or null when the month is
 * outside 1..12. Months eight apart share a list (1 and 9, 4 and 12).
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
    // Calendar.MONTH is zero-based, so March is read as 3 here.
    val month = this[Calendar.MONTH] + 1
    val year = this[Calendar.YEAR]
    val date = this[Calendar.DATE]
    val tietKhi = when (month) {
        3 -> TietKhi(year, 5)
        6 -> TietKhi(year, 11)
        9 -> TietKhi(year, 17)
        12 -> TietKhi(year, 23)
        else -> 0
    }
    // For other months tietKhi stays 0 and is compared as is; Calendar.DATE is never 0, so those
    // months always give 0.
    return if ((if (tietKhi != 0) tietKhi - 1 else tietKhi) == date) 1 else 0;
}

// 1 when the date is the day before the solar term of the month
fun Calendar.tuTuyetNhat(): Int {
    val month = this[Calendar.MONTH] + 1
    val year = this[Calendar.YEAR]
    val date = this[Calendar.DATE]
    val tietKhi = when (month) {
        2 -> TietKhi(year, 2)
        5 -> TietKhi(year, 8)
        8 -> TietKhi(year, 14)
        11 -> TietKhi(year, 20)
        else -> 0
    }
    return if ((if (tietKhi != 0) tietKhi - 1 else tietKhi) == date) 1 else 0;
}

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
 * Odd months step through 10, 11, 0, 1, 2, 3 and even months through 4 to 9, each rising by one.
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

fun Lunar.hoangSa(month: Int): Int {
    return when (month) {
        1, 4, 7, 10 -> if (CHI[6] == chi) 1 else 0
        2, 5, 8, 11 -> if (CHI[2] == chi) 1 else 0
        3, 6, 9, 12 -> if (CHI[0] == chi) 1 else 0
        else -> 0
    }
}

/**
 * The index moves forward by 5 mod 12 each month. For month 3 that is (4 + 2*5) mod 12 = 2.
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
 * The index is (11 - month) mod 12, falling by one each month, so month 12 wraps to 11.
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
    // The index is (2 * month) mod 12, so months six apart share a branch. For month 6 that is 12
    // mod 12 = 0.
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
