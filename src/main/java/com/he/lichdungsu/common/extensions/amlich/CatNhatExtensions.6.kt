package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Extension functions on Lunar that test a date's heavenly stem (can) and earthly
// branch (chi) against fixed tables. Each returns 1 when the date matches and 0 otherwise.

fun Lunar.baoNhat(): Int {
    // Twelve pairs, with CAN[2] and CAN[3] each listed twice; pair order does not affect the
    // result.
    return if ((can == CAN[3] && chi == CHI[7]) ||
            (can == CAN[3] && chi == CHI[1]) ||
            (can == CAN[2] && chi == CHI[10]) ||
            (can == CAN[0] && chi == CHI[6]) ||
            (can == CAN[6] && chi == CHI[0]) ||
            (can == CAN[8] && chi == CHI[2]) ||
            (can == CAN[9] && chi == CHI[3]) ||
            (can == CAN[1] && chi == CHI[5]) ||
            (can == CAN[4] && chi == CHI[8]) ||
            (can == CAN[5] && chi == CHI[9]) ||
            (can == CAN[7] && chi == CHI[11]) ||
            (can == CAN[2] && chi == CHI[4])
    ) 1 else 0
}

fun Lunar.nghiaNhat(): Int {
    // Most pairs share an index for stem and branch (CAN[0]/CHI[0]); the last five pair them
    // differently.
    return if ((can == CAN[0] && chi == CHI[0]) ||
            (can == CAN[2] && chi == CHI[2]) ||
            (can == CAN[3] && chi == CHI[3]) ||
            (can == CAN[5] && chi == CHI[5]) ||
            (can == CAN[7] && chi == CHI[7]) ||
            (can == CAN[8] && chi == CHI[8]) ||
            (can == CAN[9] && chi == CHI[9]) ||
            (can == CAN[1] && chi == CHI[11]) ||
            (can == CAN[6] && chi == CHI[4]) ||
            (can == CAN[7] && chi == CHI[1]) ||
            (can == CAN[6] && chi == CHI[10]) ||
            (can == CAN[4] && chi == CHI[6])
    ) 1 else 0
}

fun Lunar.cheNhat(): Int {
    // CAN[0] and CAN[1] each appear twice among the twelve pairs.
    return if ((can == CAN[1] && chi == CHI[1]) ||
            (can == CAN[0] && chi == CHI[10]) ||
            (can == CAN[8] && chi == CHI[6]) ||
            (can == CAN[4] && chi == CHI[0]) ||
            (can == CAN[6] && chi == CHI[2]) ||
            (can == CAN[7] && chi == CHI[3]) ||
            (can == CAN[9] && chi == CHI[5]) ||
            (can == CAN[1] && chi == CHI[7]) ||
            (can == CAN[2] && chi == CHI[8]) ||
            (can == CAN[3] && chi == CHI[9]) ||
            (can == CAN[5] && chi == CHI[11]) ||
            (can == CAN[0] && chi == CHI[4])
    ) 1 else 0
}

fun Lunar.thanTai(): Int {
    // Keyed by canVi, not by comparing can against CAN; any canVi outside 0..9 falls to else and
    // yields 0.
    val matches = when (canVi) {
        0 -> chi == CHI[0] || chi == CHI[6] || chi == CHI[8] || chi == CHI[10]
        1 -> chi == CHI[1] || chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9]
        2 -> chi == CHI[4] || chi == CHI[6] || chi == CHI[8] || chi == CHI[10]
        3 -> chi == CHI[1] || chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9] || chi == CHI[11]
        4 -> chi == CHI[4] || chi == CHI[6] || chi == CHI[8]
        5 -> chi == CHI[1] || chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9]
        6 -> chi == CHI[4] || chi == CHI[6]
        7 -> chi == CHI[3] || chi == CHI[7] || chi == CHI[9]
        8 -> chi == CHI[6] || chi == CHI[8]
        9 -> chi == CHI[9] || chi == CHI[11]
        else -> false
    }
    return if (matches) 1 else 0
}

/**
 * Eleven stem/branch pairs; CAN[0] appears in none, so such dates always return 0.
 */
fun Lunar.thienPhuc(): Int {
    return if ((can == CAN[1] && chi == CHI[5]) ||
            (can == CAN[3] && chi == CHI[5]) ||
            (can == CAN[5] && chi == CHI[3]) ||
            (can == CAN[5] && chi == CHI[11]) ||
            (can == CAN[6] && chi == CHI[0]) ||
            (can == CAN[6] && chi == CHI[2]) ||
            (can == CAN[6] && chi == CHI[8]) ||
            (can == CAN[7] && chi == CHI[1]) ||
            (can == CAN[7] && chi == CHI[3]) ||
            (can == CAN[8] && chi == CHI[4]) ||
            (can == CAN[9] && chi == CHI[5])
    ) 1 else 0
}

/**
 * Only the stem is tested and chi is ignored. Each i from 0 to 3 accepts two consecutive stems,
 * e.g. i = 2 matches CAN[0] or CAN[1]; any other i returns 0.
 */
fun Lunar.bangChanhPhe(i: Int): Int {
    val matches = when (i) {
        0 -> can == CAN[6] || can == CAN[7]
        1 -> can == CAN[8] || can == CAN[9]
        2 -> can == CAN[0] || can == CAN[1]
        3 -> can == CAN[2] || can == CAN[3]
        else -> false
    }
    return if (matches) 1 else 0
}
