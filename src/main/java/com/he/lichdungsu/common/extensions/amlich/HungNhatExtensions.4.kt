package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// This file holds top-level functions of the Hung Nhat extensions. Each function
// tests a lunar month against the can and chi of a Lunar date and returns 1 or 0.

fun Lunar.tuyetYenHoa(month: Int): Int = when (month) {
    // This first test needs can and chi at the same index, e.g. CAN[3] with CHI[3].
    1, 5, 9 -> if (can == CAN[3] && chi == CHI[3]) 1 else 0
    2, 6, 10 -> if (can == CAN[0] && chi == CHI[0]) 1 else 0
    3, 7, 11 -> if (can == CAN[9] && chi == CHI[9]) 1 else 0
    4, 8, 12 -> if (can == CAN[6] && chi == CHI[6]) 1 else 0
    else -> 0
}.takeIf { it == 1 } ?: when (month) {
    // Reached only when the can-and-chi test above gave 0. Here chi alone decides. Months m and
    // m+6 share a pair of chi six apart, e.g. month 1 or 7 gives CHI[4] or CHI[10].
    1, 7 -> if (chi == CHI[4] || chi == CHI[10]) 1 else 0
    2, 8 -> if (chi == CHI[5] || chi == CHI[11]) 1 else 0
    3, 9 -> if (chi == CHI[0] || chi == CHI[6]) 1 else 0
    4, 10 -> if (chi == CHI[1] || chi == CHI[7]) 1 else 0
    5, 11 -> if (chi == CHI[2] || chi == CHI[8]) 1 else 0
    6, 12 -> if (chi == CHI[3] || chi == CHI[9]) 1 else 0
    else -> 0
}


/**
 * Months four apart share a row. The chi index drops by 3 per row: 9, 6, 3, 0.
 */
fun Lunar.thienLai(month: Int): Int = when (month) {
    1, 5, 9 -> if (chi == CHI[9]) 1 else 0
    2, 6, 10 -> if (chi == CHI[6]) 1 else 0
    3, 7, 11 -> if (chi == CHI[3]) 1 else 0
    4, 8, 12 -> if (chi == CHI[0]) 1 else 0
    else -> 0
}

/**
 * The same drop of 3 per row, wrapping: 5, 2, 11, 8.
 */
fun Lunar.duHoa(month: Int): Int = when (month) {
    1, 5, 9 -> if (chi == CHI[5]) 1 else 0
    2, 6, 10 -> if (chi == CHI[2]) 1 else 0
    3, 7, 11 -> if (chi == CHI[11]) 1 else 0
    4, 8, 12 -> if (chi == CHI[8]) 1 else 0
    else -> 0
}


fun Lunar.thoPhu(month: Int): Int = when (month) {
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

/**
 * The same drop of 3 per row, wrapping: 4, 1, 10, 7.
 */
fun Lunar.cuuKhong(month: Int): Int = when (month) {
    1, 5, 9 -> if (chi == CHI[4]) 1 else 0
    2, 6, 10 -> if (chi == CHI[1]) 1 else 0
    3, 7, 11 -> if (chi == CHI[10]) 1 else 0
    4, 8, 12 -> if (chi == CHI[7]) 1 else 0
    else -> 0
}

fun Lunar.nhatLuuTai(month: Int): Int = when (month) {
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
    1, 5, 9 -> if (chi == CHI[0]) 1 else 0
    2, 6, 10 -> if (chi == CHI[2]) 1 else 0
    3, 7, 11 -> if (chi == CHI[6]) 1 else 0
    4, 8, 12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}


/**
 * The chi index is (4 - month) mod 12, falling by one each month: month 5 gives 0 and month 6
 * wraps to 11.
 */
fun Lunar.yemDoi(month: Int): Int = when (month) {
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
    // Month 1 gives index 2, month 11 gives 0 and month 12 wraps to 1. Unlike the functions above,
    // which return 0 outside 1..12, there is no range check here: month 13 acts like month 1.
    val index = (month + 1) % 12
    return if (chi == CHI[index]) 1 else 0
}
