package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Good-star checks for a lunar day: each returns 1 when the day's heavenly stem or earthly
// branch matches the star's rule, else 0.

fun Lunar.thienAn(): Int {
    val dayCan = ThienCan(dd)
    val dayChi = DiaChi(dd)
    // Each clause is false only for one listed stem/branch pair, so the whole condition is true
    // (result 0) when no pair matches. Example: stem CAN[5] with branch CHI[3] or CHI[9] gives 1.
    return if ((dayCan != CAN[0] || dayChi != CHI[0])
        && (dayCan != CAN[1] || dayChi != CHI[1])
        && (dayCan != CAN[2] || dayChi != CHI[2])
        && (dayCan != CAN[3] || dayChi != CHI[3])
        && (dayCan != CAN[4] || dayChi != CHI[4])
        && (dayCan != CAN[5] || dayChi != CHI[3])
        && (dayCan != CAN[6] || dayChi != CHI[4])
        && (dayCan != CAN[7] || dayChi != CHI[5])
        && (dayCan != CAN[8] || dayChi != CHI[6])
        && (dayCan != CAN[9] || dayChi != CHI[7])
        && (dayCan != CAN[5] || dayChi != CHI[9])
        && (dayCan != CAN[6] || dayChi != CHI[10])
        && (dayCan != CAN[7] || dayChi != CHI[11])
        && (dayCan != CAN[8] || dayChi != CHI[0])
        && (dayCan != CAN[9] || dayChi != CHI[1])
    ) 0 else 1
}

fun Lunar.thienQuy(mode: Int): Int {
    val dayCan = ThienCan(dd)
    // Mode is a 0..3 group index here, unlike the 1..12 month modes below. Any other value sets
    // notMatched and gives 0.
    val notMatched = when (mode) {
        0 -> dayCan != CAN[0] && dayCan != CAN[1]
        1 -> dayCan != CAN[2] && dayCan != CAN[3]
        2 -> dayCan != CAN[6] && dayCan != CAN[7]
        3 -> dayCan != CAN[8] && dayCan != CAN[9]
        else -> true
    }
    return if (notMatched) 0 else 1
}

fun Lunar.tuTuong(mode: Int): Int {
    val dayCan = ThienCan(dd)
    val notMatched = when (mode) {
        0 -> dayCan != CAN[2] && dayCan != CAN[3]
        1 -> dayCan != CAN[4] && dayCan != CAN[5]
        2 -> dayCan != CAN[8] && dayCan != CAN[9]
        3 -> dayCan != CAN[0] && dayCan != CAN[1]
        else -> true
    }
    return if (notMatched) 0 else 1
}

fun Lunar.thienXa(mode: Int): Int {
    val dayCan = ThienCan(dd)
    val notMatched = when (mode) {
        0 -> dayCan != CAN[4] && dayCan != CAN[2]
        1 -> dayCan != CAN[0] && dayCan != CAN[6]
        2 -> dayCan != CAN[4] && dayCan != CAN[8]
        3 -> dayCan != CAN[0] && dayCan != CAN[0]
        else -> true
    }
    return if (notMatched) 0 else 1
}

fun Lunar.mauThuong(mode: Int): Int {
    val dayChi = DiaChi(dd)
    val notMatched = when (mode) {
        0 -> dayChi != CHI[0] && dayChi != CHI[11]
        1 -> dayChi != CHI[2] && dayChi != CHI[3]
        // This group accepts four branches, where the other groups accept two.
        2 -> dayChi != CHI[4] && dayChi != CHI[10] && dayChi != CHI[1] && dayChi != CHI[7]
        3 -> dayChi != CHI[8] && dayChi != CHI[9]
        else -> true
    }
    return if (notMatched) 0 else 1
}

fun Lunar.giaiThan(mode: Int): Int {
    val dayChi = DiaChi(dd)
    // Modes 1..12 are taken in pairs that share one branch. Example: mode 3 or 4 with day branch
    // CHI[10] gives 1. A mode outside 1..12 skips every case and gives 0.
    when (mode) {
        1, 2 -> {
            if (dayChi == CHI[8]) return 1
        }
        3, 4 -> {
            if (dayChi == CHI[10]) return 1
        }
        5, 6 -> {
            if (dayChi == CHI[0]) return 1
        }
        7, 8 -> {
            if (dayChi == CHI[2]) return 1
        }
        9, 10 -> {
            if (dayChi == CHI[4]) return 1
        }
        11, 12 -> {
            if (dayChi == CHI[6]) return 1
        }
    }
    return 0
}

fun Lunar.nguyetAn(mode: Int): Int {
    val dayCan = ThienCan(dd)
    // Each month 1..12 maps to one stem. Months 3 and 9 both use CAN[6], and months 6 and 12 both
    // use CAN[7]. Other modes give 0.
    when (mode) {
        1 -> {
            if (dayCan == CAN[2]) return 1
        }
        2 -> {
            if (dayCan == CAN[3]) return 1
        }
        3 -> {
            if (dayCan == CAN[6]) return 1
        }
        4 -> {
            if (dayCan == CAN[5]) return 1
        }
        5 -> {
            if (dayCan == CAN[4]) return 1
        }
        6 -> {
            if (dayCan == CAN[7]) return 1
        }
        7 -> {
            if (dayCan == CAN[8]) return 1
        }
        8 -> {
            if (dayCan == CAN[9]) return 1
        }
        9 -> {
            if (dayCan == CAN[6]) return 1
        }
        10 -> {
            if (dayCan == CAN[1]) return 1
        }
        11 -> {
            if (dayCan == CAN[0]) return 1
        }
        12 -> {
            if (dayCan == CAN[7]) return 1
        }
    }
    return 0
}

fun Lunar.nguyetDuc(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        // Months with the same remainder mod 4 share a stem. Example: months 1, 5 and 9 all need
        // CAN[2].
        1, 5, 9 -> {
            if (dayCan == CAN[2]) return 1
        }
        2, 6, 10 -> {
            if (dayCan == CAN[0]) return 1
        }
        3, 7, 11 -> {
            if (dayCan == CAN[8]) return 1
        }
        4, 8, 12 -> {
            if (dayCan == CAN[6]) return 1
        }
    }
    return 0
}

fun Lunar.nguyetDucHop(mode: Int): Int {
    when (mode) {
        1, 5, 9 -> {
            // This compares the `can` property, not the stem derived from `dd` as the other checks
            // do.
            if (can == CAN[7]) return 1
        }
        2, 6, 10 -> {
            if (can == CAN[5]) return 1
        }
        3, 7, 11 -> {
            if (can == CAN[3]) return 1
        }
        4, 8, 12 -> {
            if (can == CAN[1]) return 1
        }
    }
    return 0
}

fun Lunar.nguyetDucQuiNhan(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        1, 5, 9 -> {
            if (dayCan == CAN[2]) return 1
        }
        2, 6, 10 -> {
            if (dayCan == CAN[0]) return 1
        }
        3, 7, 11 -> {
            if (dayCan == CAN[8]) return 1
        }
        4, 8, 12 -> {
            if (dayCan == CAN[6]) return 1
        }
    }
    return 0
}

fun Lunar.nguyetKhong(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        1, 5, 9 -> {
            if (dayCan == CAN[8]) return 1
        }
        2, 6, 10 -> {
            if (dayCan == CAN[6]) return 1
        }
        3, 7, 11 -> {
            if (dayCan == CAN[2]) return 1
        }
        4, 8, 12 -> {
            if (dayCan == CAN[0]) return 1
        }
    }
    return 0
}

fun Lunar.thienDuc(mode: Int): Int {
    val dayCan = ThienCan(dd)
    val dayChi = DiaChi(dd)
    // Most months test the day stem, but months 2, 5, 8 and 11 test the day branch instead.
    when (mode) {
        1 -> {
            if (dayCan == CAN[3]) return 1
        }
        2 -> {
            if (dayChi == CHI[8]) return 1
        }
        3 -> {
            if (dayCan == CAN[8]) return 1
        }
        4 -> {
            if (dayCan == CAN[7]) return 1
        }
        5 -> {
            if (dayChi == CHI[11]) return 1
        }
        6 -> {
            if (dayCan == CAN[0]) return 1
        }
        7 -> {
            if (dayCan == CAN[9]) return 1
        }
        8 -> {
            if (dayChi == CHI[2]) return 1
        }
        9 -> {
            if (dayCan == CAN[2]) return 1
        }
        10 -> {
            if (dayCan == CAN[1]) return 1
        }
        11 -> {
            if (dayChi == CHI[5]) return 1
        }
        12 -> {
            if (dayCan == CAN[6]) return 1
        }
    }
    return 0
}
