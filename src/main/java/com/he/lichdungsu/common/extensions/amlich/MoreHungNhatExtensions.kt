/*
 * Flags whether a lunar date falls on each of a set of calendar-rule days, with nearly every check
 * returning 1 for a hit and 0 otherwise. Each check looks up a small table keyed by month number
 * and compares one of three things: the day's branch string chi against an entry of CHI, the stem
 * string can against CAN (or both together), or the day of the month. Checks that take a month
 * argument use that argument rather than this.month, so the caller decides which month numbering
 * applies; the parameterless ones read this.month and this.day. No state is shared and the
 * functions can be called in any order.
 */
package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Each function returns 1 when the lunar date matches the table for the given month, else 0.
// Members used here but declared elsewhere:
// val CHI: List<String>      (in CanChiExtensions.kt)
// Lunar.chi: String
// Lunar.month: Int
// Lunar.day: Int

fun Lunar.nhanCach(month: Int): Int {
    // Months six apart share a row, and the CHI index steps down by 2 for each month, wrapping
    // past 0: 9, 7, 5, 3, 1, 11. For example, month 8 uses the 2, 8 row, so only a day whose chi
    // equals CHI[7] returns 1. Matching is plain String equality, so chi must be spelled exactly
    // as it is in CHI.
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
 * Uses the same six-month pairing as nhanCach, with each index one higher modulo 12 (10, 8, 6, 4,
 * 2, 0). For any given month argument the two checks therefore never match the same chi.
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
 * Indices are nhanCach's plus 2 modulo 12 (11, 9, 7, 5, 3, 1). For example, month 6 maps to 11 + 2
 * = 13, which wraps to CHI[1].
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
 * Months are grouped by their remainder modulo 4, and each group steps the index down by 3 (1, 10,
 * 7, 4). The table is identical to moKhoSat's, so the two checks always return the same value for
 * the same arguments.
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
 * The index is (6 - month) mod 12. For example, month 9 gives -3, which wraps to 9, and month 6
 * gives CHI[0]. Each CHI entry appears in exactly one month.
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

/**
 * There is no arithmetic pattern here: each month has its own index. All twelve CHI indices still
 * occur exactly once, so any chi value matches in exactly one month.
 */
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
 * The index is (4 - month) mod 12. For example, month 5 gives -1, which wraps to CHI[11], and
 * month 12 gives -8, which wraps to CHI[4].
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
    // Uses the same modulo-4 grouping as nguyetSat, stepping down by 3 from 11 (11, 8, 5, 2).
    // Months outside 1..12 fall to else and return 0.
    return when (month) {
        1, 5, 9 -> if (chi == CHI[11]) 1 else 0
        2, 6, 10 -> if (chi == CHI[8]) 1 else 0
        3, 7, 11 -> if (chi == CHI[5]) 1 else 0
        4, 8, 12 -> if (chi == CHI[2]) 1 else 0
        else -> 0
    }
}

/**
 * Steps up by 3 from 0 (0, 3, 6, 9) across the same month groups as kiepSat.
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

/**
 * This table is entry-for-entry the same as nguyetSat's.
 */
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
 * Compares this.day, not chi, and uses the date's own month. The target day drops by 2 each month
 * starting from 13 and wraps below 1 to 29. For example, month 10 gives 13 - 18 = -5, which wraps
 * to day 23.
 */
fun Lunar.duongCong(): Int {
    return when (month) {
        1 -> if (day == 13) 1 else 0
        2 -> if (day == 11) 1 else 0
        3 -> if (day == 9) 1 else 0
        4 -> if (day == 7) 1 else 0
        5 -> if (day == 5) 1 else 0
        6 -> if (day == 3) 1 else 0
        // The wrap happens within month 7, so both day 1 and day 29 match there. This is the only
        // month with two target days.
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
    // Each month lists two days, and a match on either day returns 1. For example, month 11
    // accepts day 14 or day 15.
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

/**
 * Uses the same two-days-per-month form as thienDiaHungBai, with the date's own month and day.
 */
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
        // Day 30 can only match in a month that has a 30th day; otherwise only day 2 can hit here.
        9 -> if (day == 2 || day == 30) 1 else 0  // 2 30
        10 -> if (day == 1 || day == 14) 1 else 0  // 1, 14
        11 -> if (day == 2 || day == 21) 1 else 0  // 2 21
        12 -> if (day == 1 || day == 30) 1 else 0  // 1 30
        else -> 0
    }
}

// Each check returns 1 when the lunar day's branch (chi) or stem (can) matches
// the table entry for the given index, and 0 otherwise.

fun Lunar.thienCuong(month: Int): Int {
    // A when used as a statement with an else-less if: a non-matching chi or an unknown month
    // falls through to the final return 0. The index is (5 + 7 × (month - 1)) mod 12. For example,
    // month 3 gives 5 + 14 = 19, which wraps to CHI[7].
    when(month) {
        1 -> if(this.chi == CHI[5]) return 1
        2 -> if(this.chi == CHI[0]) return 1
        3 -> if(this.chi == CHI[7]) return 1
        4 -> if(this.chi == CHI[2]) return 1
        5 -> if(this.chi == CHI[9]) return 1
        6 -> if(this.chi == CHI[4]) return 1
        7 -> if(this.chi == CHI[11]) return 1
        8 -> if(this.chi == CHI[6]) return 1
        9 -> if(this.chi == CHI[1]) return 1
        10 -> if(this.chi == CHI[8]) return 1
        11 -> if(this.chi == CHI[3]) return 1
        12 -> if(this.chi == CHI[10]) return 1
    }
    // This return is reached both when the month is outside 1..12 and when chi does not match the
    // month's entry.
    return 0
}

/**
 * Each entry is thienCuong's index plus 6 modulo 12. For example, month 1 gives 5 + 6 = CHI[11],
 * so the two checks never match the same day for the same month argument.
 */
fun Lunar.haKhoi(month: Int): Int {
    when(month) {
        1 -> if(this.chi == CHI[11]) return 1
        2 -> if(this.chi == CHI[6]) return 1
        3 -> if(this.chi == CHI[1]) return 1
        4 -> if(this.chi == CHI[8]) return 1
        5 -> if(this.chi == CHI[3]) return 1
        6 -> if(this.chi == CHI[10]) return 1
        7 -> if(this.chi == CHI[5]) return 1
        8 -> if(this.chi == CHI[0]) return 1
        9 -> if(this.chi == CHI[7]) return 1
        10 -> if(this.chi == CHI[2]) return 1
        11 -> if(this.chi == CHI[9]) return 1
        12 -> if(this.chi == CHI[4]) return 1
    }
    return 0
}

/**
 * Both conditions must hold: can must equal the month's single stem, and chi must be one of two
 * branches. For example, month 3 accepts CAN[0] together with CHI[0] or CHI[2], but not CAN[0]
 * with CHI[1].
 */
fun Lunar.diaNang(month: Int): Int {
    when(month) {
        1 -> {
            if((this.can == CAN[6]) && (this.chi == CHI[0] || this.chi == CHI[6])) return 1
        }
        2 -> {
            if((this.can == CAN[9]) && (this.chi == CHI[7] || this.chi == CHI[1])) return 1
        }
        3 -> {
            if((this.can == CAN[0]) && (this.chi == CHI[0] || this.chi == CHI[2])) return 1
        }
        4 -> {
            if((this.can == CAN[5]) && (this.chi == CHI[3] || this.chi == CHI[1])) return 1
        }
        5 -> {
            if((this.can == CAN[4]) && (this.chi == CHI[4] || this.chi == CHI[6])) return 1
        }
        6 -> {
            if((this.can == CAN[9]) && (this.chi == CHI[7] || this.chi == CHI[5])) return 1
        }
        7 -> {
            if((this.can == CAN[2]) && (this.chi == CHI[2] || this.chi == CHI[8])) return 1
        }
        8 -> {
            if((this.can == CAN[2]) && (this.chi == CHI[3] || this.chi == CHI[5])) return 1
        }
        9 -> {
            if((this.can == CAN[4]) && (this.chi == CHI[4] || this.chi == CHI[0])) return 1
        }
        10 -> {
            if((this.can == CAN[6]) && (this.chi == CHI[10] || this.chi == CHI[0])) return 1
        }
        11 -> {
            if((this.can == CAN[7]) && (this.chi == CHI[7] || this.chi == CHI[9])) return 1
        }
        12 -> {
            if((this.can == CAN[1]) && (this.chi == CHI[9] || this.chi == CHI[7])) return 1
        }
    }
    return 0
}

/**
 * Months are grouped by (month - 1) mod 3. Months 1, 4, 7 and 10 accept CHI[1], the next month in
 * each step accepts CHI[2], and the third accepts CHI[0].
 */
fun Lunar.quyKi(month: Int): Int {
    when(month) {
        1, 4, 7, 10 -> if(this.chi == CHI[1]) return 1
        2, 5, 8, 11 -> if(this.chi == CHI[2]) return 1
        3, 6, 9, 12 -> if(this.chi == CHI[0]) return 1
    }
    return 0
}

/**
 * Odd months use index (month + 1) / 2, and even months use (month / 2 + 6) mod 12. For example,
 * month 5 maps to CHI[3] and month 12 maps to 12 mod 12 = CHI[0].
 */
fun Lunar.huyetKi(month: Int): Int {
    when(month) {
        1 -> if(this.chi == CHI[1]) return 1
        2 -> if(this.chi == CHI[7]) return 1
        3 -> if(this.chi == CHI[2]) return 1
        4 -> if(this.chi == CHI[8]) return 1
        5 -> if(this.chi == CHI[3]) return 1
        6 -> if(this.chi == CHI[9]) return 1
        7 -> if(this.chi == CHI[4]) return 1
        8 -> if(this.chi == CHI[10]) return 1
        9 -> if(this.chi == CHI[5]) return 1
        10 -> if(this.chi == CHI[11]) return 1
        11 -> if(this.chi == CHI[6]) return 1
        12 -> if(this.chi == CHI[0]) return 1
    }
    return 0
}

/**
 * Each month accepts either of two stems. Months 3, 6, 9 and 12 share the pair CAN[4] and CAN[5].
 */
fun Lunar.phucNhat(month: Int): Int {
    when(month) {
        1, 7 -> if(this.can == CAN[0] || this.can == CAN[6]) return 1
        2, 8 -> if(this.can == CAN[1] || this.can == CAN[7]) return 1
        3, 6, 9, 12 -> if(this.can == CAN[4] || this.can == CAN[5]) return 1
        4, 10 -> if(this.can == CAN[2] || this.can == CAN[8]) return 1
        5, 11 -> if(this.can == CAN[3] || this.can == CAN[9]) return 1
    }
    return 0
}

/**
 * For every month, the stem accepted here is one of phucNhat's two stems for that month. A hit
 * here therefore implies a phucNhat hit for the same month argument.
 */
fun Lunar.trungTang(month: Int): Int {
    when(month) {
        1 -> if(this.can == CAN[0]) return 1
        2 -> if(this.can == CAN[1]) return 1
        3 -> if(this.can == CAN[5]) return 1
        4 -> if(this.can == CAN[2]) return 1
        5 -> if(this.can == CAN[3]) return 1
        6 -> if(this.can == CAN[5]) return 1
        7 -> if(this.can == CAN[6]) return 1
        8 -> if(this.can == CAN[7]) return 1
        9 -> if(this.can == CAN[5]) return 1
        10 -> if(this.can == CAN[8]) return 1
        11 -> if(this.can == CAN[9]) return 1
        12 -> if(this.can == CAN[5]) return 1
    }
    return 0
}

/**
 * Accepts the other stem of phucNhat's pair, the one trungTang does not use. For example, month 10
 * accepts CAN[2] here while trungTang accepts CAN[8], so the two checks never both return 1.
 */
fun Lunar.trungPhuc(month: Int): Int {
    when(month) {
        1 -> if(this.can == CAN[6]) return 1
        2 -> if(this.can == CAN[7]) return 1
        3 -> if(this.can == CAN[4]) return 1
        4 -> if(this.can == CAN[8]) return 1
        5 -> if(this.can == CAN[9]) return 1
        6 -> if(this.can == CAN[4]) return 1
        7 -> if(this.can == CAN[0]) return 1
        8 -> if(this.can == CAN[1]) return 1
        9 -> if(this.can == CAN[4]) return 1
        10 -> if(this.can == CAN[2]) return 1
        11 -> if(this.can == CAN[3]) return 1
        12 -> if(this.can == CAN[4]) return 1
    }
    return 0
}

// Calendar-rule checks written as extension functions on Lunar. Most of them
// test a lunar date against a fixed table of stem and branch pairs, or a fixed
// list of days, and return 1 when the date matches and 0 otherwise.
fun Lunar.keHoan(): Int = if (can==CAN[3] && chi == CHI[3] ||
    can==CAN[0] && chi == CHI[10] ||
    can==CAN[7] && chi == CHI[1] ||
    can==CAN[4] && chi == CHI[0] ||
    can==CAN[1] && chi == CHI[7] ||
    can==CAN[8] && chi == CHI[2] ||
    can==CAN[1] && chi == CHI[9] ||
    can==CAN[2] && chi == CHI[4] ||
    can==CAN[9] && chi == CHI[9])1 else 0

/**
 * Kotlin's && binds tighter than ||, so each line is one (can, chi) pair and the date matches when
 * any pair matches exactly. keHoan above is built the same way.
 */
fun Lunar.thamBenh(): Int = if (can==CAN[8] && chi == CHI[2] ||
    can==CAN[8] && chi == CHI[6] ||
    can==CAN[6] && chi == CHI[6] ||
    can==CAN[0] && chi == CHI[2] ||
    can==CAN[1] && chi == CHI[3] ||
    can==CAN[5] && chi == CHI[3])1 else 0

/**
 * Ignores the month and stem entirely: days 1, 9, 17 and 25, which are eight apart, match in every
 * month.
 */
fun Lunar.hoanhThienChuTuoc(): Int = if (day == 1 ||
    day == 9 || day == 17 || day == 25)1 else 0

/**
 * The date matches when its (can, chi) pair equals any of the twelve pairs listed. CAN[4] and
 * CAN[5] each appear with two different branches.
 */
fun Lunar.chuyenNhat(): Int = if (can==CAN[0] && chi == CHI[2] ||
    can==CAN[1] && chi == CHI[3] ||
    can==CAN[3] && chi == CHI[5] ||
    can==CAN[2] && chi == CHI[6] ||
    can==CAN[6] && chi == CHI[8] ||
    can==CAN[7] && chi == CHI[9] ||
    can==CAN[9] && chi == CHI[11] ||
    can==CAN[8] && chi == CHI[0] ||
    can==CAN[4] && chi == CHI[4] ||
    can==CAN[4] && chi == CHI[10] ||
    can==CAN[5] && chi == CHI[1] ||
    can==CAN[5] && chi == CHI[7])1 else 0

/**
 * Another fixed list of twelve (can, chi) pairs, independent of the month. CAN[9] and CAN[8] each
 * pair with two branches.
 */
fun Lunar.phatNhat(): Int = if (can==CAN[6] && chi == CHI[6] ||
    can==CAN[7] && chi == CHI[5] ||
    can==CAN[2] && chi == CHI[0] ||
    can==CAN[4] && chi == CHI[2] ||
    can==CAN[5] && chi == CHI[3] ||
    can==CAN[9] && chi == CHI[7] ||
    can==CAN[9] && chi == CHI[1] ||
    can==CAN[0] && chi == CHI[8] ||
    can==CAN[1] && chi == CHI[0] ||
    can==CAN[3] && chi == CHI[11] ||
    can==CAN[8] && chi == CHI[4] ||
    can==CAN[8] && chi == CHI[10])1 else 0

/**
 * For months 2, 5, 8 and 11, TietKhi is called with the date's year and the argument 2, 8, 14 or
 * 20 (six apart). Inside run, this is the value produced by the when, and it is compared with dd
 * to produce 1 or 0.
 */
fun Lunar.tuLap(): Int = when (month) {
    2->TietKhi(year,2)
    5->TietKhi(year,8)
    8->TietKhi(year,14)
    11->TietKhi(year,20)
    else->0
}.run { if (this == dd)1 else 0}

/**
 * Unlike the other checks, this returns a list of three days for the date's month rather than a
 * 0/1 flag, and it returns null when the month is outside 1..12.
 */
fun Lunar.tieuKhongVong(): List<Int>? = when (month) {
    1-> listOf(1,10,18)
    2-> listOf(1,9,17)
    3-> listOf(8,16,24)
    4-> listOf(3,15,23)
    5-> listOf(6,14,22)
    6-> listOf(5,13,29)
    7-> listOf(12,20,2)
    8-> listOf(3,11,19)
    9-> listOf(2,10,26)
    10-> listOf(9,17,25)
    11-> listOf(2,16,24)
    12-> listOf(7,15,23)
    else->null
}

/**
 * Matches one day per month, except months 8 and 9, which each accept two days (2 or 5, and 3 or
 * 4).
 */
fun Lunar.truongTinh(): Int = when (month) {
    1->if (day==7)1  else 0
    2->if (day==4)1  else 0
    3->if (day==1)1  else 0
    4->if (day==9)1  else 0
    5->if (day==15)1  else 0
    6->if (day==10)1  else 0
    7->if (day==8)1  else 0
    8->if (day==2||day==5)1  else 0
    9->if (day==3||day==4)1  else 0
    10->if (day==1)1  else 0
    11->if (day==12)1  else 0
    12->if (day==9)1  else 0
    else->0
}

/**
 * Uses the same shape as truongTinh, with two accepted days in months 8 and 9. Months 4, 5 and 12
 * all use day 25.
 */
fun Lunar.doanTinh(): Int = when (month) {
    1->if (day==21)1  else 0
    2->if (day==19)1  else 0
    3->if (day==16)1  else 0
    4->if (day==25)1  else 0
    5->if (day==25)1  else 0
    6->if (day==20)1  else 0
    7->if (day==22)1  else 0
    8->if (day==18||day==19)1  else 0
    9->if (day==16||day==17)1  else 0
    10->if (day==14)1  else 0
    11->if (day==22)1  else 0
    12->if (day==25)1  else 0
    else->0
}

/**
 * The index is (month + 8) mod 12. For example, month 4 gives 12, which wraps to CHI[0]. Each CHI
 * index appears once, so any chi matches in exactly one month.
 */
fun Lunar.batToa(month: Int): Int = when (month) {
    1->if (chi==CHI[9])1  else 0
    2->if (chi==CHI[10])1  else 0
    3->if (chi==CHI[11])1  else 0
    4->if (chi==CHI[0])1  else 0
    5->if (chi==CHI[1])1  else 0
    6->if (chi==CHI[2])1  else 0
    7->if (chi==CHI[3])1  else 0
    8->if (chi==CHI[4])1  else 0
    9->if (chi==CHI[5])1  else 0
    10->if (chi==CHI[6])1  else 0
    11->if (chi==CHI[7])1  else 0
    12->if (chi==CHI[8])1  else 0
    else->0
}

fun Lunar.bangTieuNgoaGiai(): Int = 0
