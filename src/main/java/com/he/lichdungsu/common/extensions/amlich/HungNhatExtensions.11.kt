package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Extension functions on Lunar that test a lunar date against fixed day and year patterns.
// Each returns 1 when the date matches and 0 otherwise.
fun Lunar.cuuTieu(
    thang: Int
): Int {
    // Months outside 1..12 match no branch and return 0.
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

/**
 * This matches cuuTieu except for months 5, 9 and 10, so edit the two tables separately.
 */
fun Lunar.taiLyTueKhong(
    thang: Int
): Int {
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
    // Only the parity of TueCanVi(year) matters here. Month pairs six apart share one day list.
    when (TueCanVi(year) % 2) {
        // In this branch each month pair's days are one below the previous pair's. For example,
        // months 3 and 9 take 4, 10, 16, 22, 28.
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
    return 0
}

fun Lunar.tuePha(): Int {
    // The matching branch is CHI[(TueChiVi(year) + 6) % 12]; for example, 3 gives CHI[9]. Values
    // outside 0..11 return 0.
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
    // Each listed can matches two chi six positions apart, such as 3 and 9, or 0 and 6.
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
    // This depends only on the day's chi, not on the month or year.
    return if (chi == CHI[8] || chi == CHI[9]) 1 else 0
}

fun Lunar.thapPhuong(): Int {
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
    // Only TueCanVi values 0..9 can match. Any other value falls to else and returns 0.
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
