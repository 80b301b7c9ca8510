package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Top-level extension functions that check the can and chi of a Lunar date against a lunar
// month. Each returns 1 when the date falls on the named day for that month, else 0.
// Members used here, declared elsewhere in the package:
//   val CHI: List<String>
//   val CAN: List<String>
//   Lunar.chi: String
//   Lunar.can: String
fun Lunar.mocMaSat(month: Int): Int = when (month) {
    // Matching is by string equality, so chi must hold exactly the CHI entry. A month such as 0 or
    // 13 falls to else and gives 0.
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

/**
 * Several months share one chi. Months 2, 4 and 10 all match CHI[8].
 */
fun Lunar.giaoLong(month: Int): Int = when (month) {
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
    // Only month 1 also checks can, and can and chi must match as a pair. CAN[6] with CHI[11]
    // gives 0.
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

/**
 * Every case needs an exact can and chi pair. Months 1 and 7, 5 and 6, and 10 and 11 share one
 * pair each.
 */
fun Lunar.lyBiet(month: Int): Int = when (month) {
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
 * The when yields true when the date does not match, so the result is inverted. It is 1 only when
 * chi equals a listed entry. Months 3, 8, 9 and 12, and any month outside 1..12, always give 0.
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

/**
 * The rule repeats every four months, so months 1, 5 and 9 test the same pair.
 */
fun Lunar.thienBinh(month: Int): Int = when (month) {
    1, 5, 9 -> if (can == CAN[3] && chi == CHI[11]) 1 else 0
    2, 6, 10 -> if (can == CAN[2] && chi == CHI[8]) 1 else 0
    3, 7, 11 -> if (can == CAN[3] && chi == CHI[5]) 1 else 0
    4, 8, 12 -> if (can == CAN[2] && chi == CHI[2]) 1 else 0
    else -> 0
}

/**
 * Months fall into blocks of three, and month 12 joins 1 and 2 rather than 9 to 11.
 */
fun Lunar.coThan(month: Int): Int = when (month) {
    1, 2, 12 -> if (chi == CHI[2]) 1 else 0
    3, 4, 5 -> if (chi == CHI[5]) 1 else 0
    6, 7, 8 -> if (chi == CHI[8]) 1 else 0
    9, 10, 11 -> if (chi == CHI[11]) 1 else 0
    else -> 0
}
