package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Each function returns 1 when the lunar date matches the table for the given month, else 0.
// Members used here but declared elsewhere:
// val CHI: List<String>      (in CanChiExtensionsKt)
// Lunar.chi: String
// Lunar.month: Int
// Lunar.day: Int

fun Lunar.nhanCach(month: Int): Int {
    // Months m and m + 6 share a branch, and the index drops by 2 per pair: 9, 7, 5, 3, 1, then
    // wraps to 11. A month outside 1..12 gives 0.
    return when (month) {
        1, 7 -> if (chi == CHI[9]) 1 else 0
        2, 8 -> if (chi == CHI[7]) 1 else 0
        3, 9 -> if (chi == CHI[5]) 1 else 0
        4, 10 -> if (chi == CHI[3]) 1 else 0
        5, 11 -> if (chi == CHI[1]) 1 else 0
        6, 12 -> if (chi == CHI[11]) 1 else 0
        else -> 0
    }
}

/**
 * Each entry is the nhanCach index plus 1, mod 12; month 6 gives 11 + 1 = 12, which wraps to
 * CHI[0].
 */
fun Lunar.thuyCach(month: Int): Int {
    return when (month) {
        1, 7 -> if (chi == CHI[10]) 1 else 0
        2, 8 -> if (chi == CHI[8]) 1 else 0
        3, 9 -> if (chi == CHI[6]) 1 else 0
        4, 10 -> if (chi == CHI[4]) 1 else 0
        5, 11 -> if (chi == CHI[2]) 1 else 0
        6, 12 -> if (chi == CHI[0]) 1 else 0
        else -> 0
    }
}

/**
 * Each entry is the nhanCach index plus 2, mod 12; month 1 gives 9 + 2 = 11, and month 6 gives 11
 * + 2, which wraps to 1.
 */
fun Lunar.chauCach(month: Int): Int {
    return when (month) {
        1, 7 -> if (chi == CHI[11]) 1 else 0
        2, 8 -> if (chi == CHI[9]) 1 else 0
        3, 9 -> if (chi == CHI[7]) 1 else 0
        4, 10 -> if (chi == CHI[5]) 1 else 0
        5, 11 -> if (chi == CHI[3]) 1 else 0
        6, 12 -> if (chi == CHI[1]) 1 else 0
        else -> 0
    }
}

/**
 * Months four apart share a branch, and the index steps down by 3 mod 12: 1, 10, 7, 4. moKhoSat
 * has the same table.
 */
fun Lunar.nguyetSat(month: Int): Int {
    return when (month) {
        1, 5, 9 -> if (chi == CHI[1]) 1 else 0
        2, 6, 10 -> if (chi == CHI[10]) 1 else 0
        3, 7, 11 -> if (chi == CHI[7]) 1 else 0
        4, 8, 12 -> if (chi == CHI[4]) 1 else 0
        else -> 0
    }
}

/**
 * The CHI index is (6 - month) mod 12; month 7 gives -1, which wraps to 11.
 */
fun Lunar.nguyetHai(month: Int): Int {
    return when (month) {
        1 -> if (chi == CHI[5]) 1 else 0
        2 -> if (chi == CHI[4]) 1 else 0
        3 -> if (chi == CHI[3]) 1 else 0
        4 -> if (chi == CHI[2]) 1 else 0
        5 -> if (chi == CHI[1]) 1 else 0
        6 -> if (chi == CHI[0]) 1 else 0
        7 -> if (chi == CHI[11]) 1 else 0
        8 -> if (chi == CHI[10]) 1 else 0
        9 -> if (chi == CHI[9]) 1 else 0
        10 -> if (chi == CHI[8]) 1 else 0
        11 -> if (chi == CHI[7]) 1 else 0
        12 -> if (chi == CHI[6]) 1 else 0
        else -> 0
    }
}

fun Lunar.nguyetHinh(month: Int): Int {
    return when (month) {
        1 -> if (chi == CHI[5]) 1 else 0
        2 -> if (chi == CHI[0]) 1 else 0
        3 -> if (chi == CHI[4]) 1 else 0
        4 -> if (chi == CHI[8]) 1 else 0
        5 -> if (chi == CHI[6]) 1 else 0
        6 -> if (chi == CHI[1]) 1 else 0
        7 -> if (chi == CHI[2]) 1 else 0
        8 -> if (chi == CHI[9]) 1 else 0
        9 -> if (chi == CHI[7]) 1 else 0
        10 -> if (chi == CHI[11]) 1 else 0
        11 -> if (chi == CHI[3]) 1 else 0
        12 -> if (chi == CHI[10]) 1 else 0
        else -> 0
    }
}

/**
 * The CHI index is (4 - month) mod 12; month 12 gives -8, which wraps to 4.
 */
fun Lunar.uongBai(month: Int): Int {
    return when (month) {
        1 -> if (chi == CHI[3]) 1 else 0
        2 -> if (chi == CHI[2]) 1 else 0
        3 -> if (chi == CHI[1]) 1 else 0
        4 -> if (chi == CHI[0]) 1 else 0
        5 -> if (chi == CHI[11]) 1 else 0
        6 -> if (chi == CHI[10]) 1 else 0
        7 -> if (chi == CHI[9]) 1 else 0
        8 -> if (chi == CHI[8]) 1 else 0
        9 -> if (chi == CHI[7]) 1 else 0
        10 -> if (chi == CHI[6]) 1 else 0
        11 -> if (chi == CHI[5]) 1 else 0
        12 -> if (chi == CHI[4]) 1 else 0
        else -> 0
    }
}

//Hung Sat
fun Lunar.kiepSat(month: Int): Int {
    // The index steps down by 3 across the month groups: 11, 8, 5, 2.
    return when (month) {
        1, 5, 9 -> if (chi == CHI[11]) 1 else 0
        2, 6, 10 -> if (chi == CHI[8]) 1 else 0
        3, 7, 11 -> if (chi == CHI[5]) 1 else 0
        4, 8, 12 -> if (chi == CHI[2]) 1 else 0
        else -> 0
    }
}

/**
 * The index steps up by 3 across the month groups: 0, 3, 6, 9.
 */
fun Lunar.taiSatPhiMa(month: Int): Int {
    return when (month) {
        1, 5, 9 -> if (chi == CHI[0]) 1 else 0
        2, 6, 10 -> if (chi == CHI[3]) 1 else 0
        3, 7, 11 -> if (chi == CHI[6]) 1 else 0
        4, 8, 12 -> if (chi == CHI[9]) 1 else 0
        else -> 0
    }
}

fun Lunar.moKhoSat(month: Int): Int {
    return when (month) {
        1, 5, 9 -> if (chi == CHI[1]) 1 else 0
        2, 6, 10 -> if (chi == CHI[10]) 1 else 0
        3, 7, 11 -> if (chi == CHI[7]) 1 else 0
        4, 8, 12 -> if (chi == CHI[4]) 1 else 0
        else -> 0
    }
}

/**
 * This reads the receiver's own month and day, while the functions above take month as an argument
 * and compare only chi.
 */
fun Lunar.duongCong(): Int {
    // The target day is 15 - 2 * month, lifted by 28 when that is not positive; for month 8 that
    // is -1 + 28 = 27, and for month 12 it is -9 + 28 = 19.
    return when (month) {
        1 -> if (day == 13) 1 else 0
        2 -> if (day == 11) 1 else 0
        3 -> if (day == 9) 1 else 0
        4 -> if (day == 7) 1 else 0
        5 -> if (day == 5) 1 else 0
        6 -> if (day == 3) 1 else 0
        // Here 15 - 14 = 1 and 1 + 28 = 29 both fall inside a month, so either day matches.
        7 -> if (day == 1 || day == 29) 1 else 0
        8 -> if (day == 27) 1 else 0
        9 -> if (day == 25) 1 else 0
        10 -> if (day == 23) 1 else 0
        11 -> if (day == 21) 1 else 0
        12 -> if (day == 19) 1 else 0
        else -> 0
    }
}

/**
 * Thiên địa hưng bại hung tuế thần địa hoạt.
 */
fun Lunar.thienDiaHungBai(): Int {
    return when (month) {
        1 -> if (day == 7 || day == 21) 1 else 0
        2 -> if (day == 8 || day == 19) 1 else 0
        3 -> if (day == 1 || day == 12) 1 else 0
        4 -> if (day == 9 || day == 25) 1 else 0
        5 -> if (day == 15 || day == 25) 1 else 0
        6 -> if (day == 1 || day == 20) 1 else 0
        7 -> if (day == 8 || day == 21) 1 else 0
        8 -> if (day == 2 || day == 18) 1 else 0
        9 -> if (day == 3 || day == 16) 1 else 0
        10 -> if (day == 1 || day == 14) 1 else 0
        11 -> if (day == 14 || day == 15) 1 else 0
        12 -> if (day == 9 || day == 25) 1 else 0
        else -> 0
    }
}

fun Lunar.xichTungTu(): Int {
    return when (month) {
        1 -> if (day == 7 || day == 11) 1 else 0
        2 -> if (day == 9 || day == 19) 1 else 0 // 9 19
        3 -> if (day == 15 || day == 16) 1 else 0
        4 -> if (day == 9 || day == 22) 1 else 0
        5 -> if (day == 9 || day == 14) 1 else 0
        6 -> if (day == 10 || day == 20) 1 else 0 // 10 20
        7 -> if (day == 8 || day == 23) 1 else 0 // 8 23
        8 -> if (day == 18 || day == 29) 1 else 0 // 18 29
        9 -> if (day == 2 || day == 30) 1 else 0  // 2 30
        10 -> if (day == 1 || day == 14) 1 else 0  // 1, 14
        11 -> if (day == 2 || day == 21) 1 else 0  // 2 21
        12 -> if (day == 1 || day == 30) 1 else 0  // 1 30
        else -> 0
    }
}
