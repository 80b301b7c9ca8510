package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

/**
 * Returns 1 only when the day's truc is "Chấp" and its chi matches the month's chi, otherwise 0.
 * truc must be a valid index into TRUC12, and month 1 gives CHI[7] while month 12 gives CHI[6].
 */
fun Lunar.chiDuc(month: Int, truc: Int): Int {
    val chiDuc = CHI[(month + 6) % 12]
    return if (TRUC12[truc] == "Chấp" && chi == chiDuc) 1 else 0
}
fun Lunar.thienY(month: Int, truc: Int): Int {
    // Same pattern with a +9 offset, so month 1 gives CHI[10] and month 3 wraps to CHI[0].
    val chiThienY = CHI[(month + 9) % 12]
    return if (TRUC12[truc] == "Thành" && chi == chiThienY) 1 else 0
}
fun Lunar.thoiDuong(month: Int, truc: Int): Int {
    val chiThoiDuong = CHI[(month + 11) % 12]
    return if (TRUC12[truc] == "Khai" && chi == chiThoiDuong) 1 else 0
}
/**
 * Months six apart share a branch, and the index steps by 2 per month. Any month outside 1..12
 * yields 0.
 */
fun Lunar.thienMa(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[8]) 1 else 0
    3, 9 -> if (chi == CHI[10]) 1 else 0
    4, 10 -> if (chi == CHI[0]) 1 else 0
    5, 11 -> if (chi == CHI[2]) 1 else 0
    6, 12 -> if (chi == CHI[4]) 1 else 0
    else -> 0
}
/**
 * Each entry is thienMa's index minus 2, wrapping at 12.
 */
fun Lunar.thienNhac(month: Int) = when (month) {
    1, 7 -> if (chi ==  CHI[4]) 1 else 0
    2, 8 -> if (chi ==  CHI[6]) 1 else 0
    3, 9 -> if (chi ==  CHI[8]) 1 else 0
    4, 10 -> if (chi ==  CHI[10]) 1 else 0
    5, 11 -> if (chi ==  CHI[0]) 1 else 0
    6, 12 -> if (chi ==  CHI[2]) 1 else 0
    else-> 0
}
fun Lunar.yeuYen(month: Int) = when (month) {
    1-> if (chi == CHI[2]) 1 else 0
    2-> if (chi == CHI[8]) 1 else 0
    3 -> if (chi == CHI[3]) 1 else 0
    4 -> if (chi == CHI[9]) 1 else 0
    5 -> if (chi == CHI[4]) 1 else 0
    6 -> if (chi == CHI[10]) 1 else 0
    7 -> if (chi == CHI[5]) 1 else 0
    8 -> if (chi == CHI[11]) 1 else 0
    9 -> if (chi == CHI[6]) 1 else 0
    10 -> if (chi == CHI[0]) 1 else 0
    11 -> if (chi == CHI[7]) 1 else 0
    12 -> if (chi == CHI[1]) 1 else 0
    else-> 0
}
/**
 * Each entry is yeuYen's index plus 1, mod 12. For example, month 8 gives CHI[0] here and CHI[11]
 * there.
 */
fun Lunar.ngocVu(month: Int) = when (month) {
    1-> if (chi == CHI[3]) 1 else 0
    2-> if (chi == CHI[9]) 1 else 0
    3 -> if (chi == CHI[4]) 1 else 0
    4 -> if (chi == CHI[10]) 1 else 0
    5 -> if (chi == CHI[5]) 1 else 0
    6 -> if (chi == CHI[11]) 1 else 0
    7 -> if (chi == CHI[6]) 1 else 0
    8 -> if (chi == CHI[0]) 1 else 0
    9 -> if (chi == CHI[7]) 1 else 0
    10 -> if (chi == CHI[1]) 1 else 0
    11 -> if (chi == CHI[8]) 1 else 0
    12 -> if (chi == CHI[2]) 1 else 0
    else-> 0
}
fun Lunar.nguyetTai(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[5]) 1 else 0
    3, 9 -> if (chi == CHI[5]) 1 else 0
    4, 10 -> if (chi == CHI[7]) 1 else 0
    5, 11 -> if (chi == CHI[9]) 1 else 0
    6, 12 -> if (chi == CHI[11]) 1 else 0
    else -> 0
}
/**
 * Each entry is thienMa's index plus 2, wrapping at 12.
 */
fun Lunar.minhTinh(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[8]) 1 else 0
    2, 8 -> if (chi == CHI[10]) 1 else 0
    3, 9 -> if (chi == CHI[0]) 1 else 0
    4, 10 -> if (chi == CHI[2]) 1 else 0
    5, 11 -> if (chi == CHI[4]) 1 else 0
    6, 12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}
fun Lunar.catKhanh(month: Int) = when (month) {
    1-> if (chi == CHI[9]) 1 else 0
    2-> if (chi == CHI[2]) 1 else 0
    3 -> if (chi == CHI[11]) 1 else 0
    4 -> if (chi == CHI[4]) 1 else 0
    5 -> if (chi == CHI[1]) 1 else 0
    6 -> if (chi == CHI[6]) 1 else 0
    7 -> if (chi == CHI[3]) 1 else 0
    8 -> if (chi == CHI[8]) 1 else 0
    9 -> if (chi == CHI[5]) 1 else 0
    10 -> if (chi == CHI[10]) 1 else 0
    11 -> if (chi == CHI[7]) 1 else 0
    12 -> if (chi == CHI[0]) 1 else 0
    else-> 0
}
/**
 * The index equals (month + 3) % 12, so month 9 wraps to CHI[0].
 */
fun Lunar.locKho(month: Int) = when (month) {
    1-> if (chi == CHI[4]) 1 else 0
    2-> if (chi == CHI[5]) 1 else 0
    3 -> if (chi == CHI[6]) 1 else 0
    4 -> if (chi == CHI[7]) 1 else 0
    5 -> if (chi == CHI[8]) 1 else 0
    6 -> if (chi == CHI[9]) 1 else 0
    7 -> if (chi == CHI[10]) 1 else 0
    8 -> if (chi == CHI[11]) 1 else 0
    9 -> if (chi == CHI[0]) 1 else 0
    10 -> if (chi == CHI[1]) 1 else 0
    11 -> if (chi == CHI[2]) 1 else 0
    12 -> if (chi == CHI[3]) 1 else 0
    else-> 0
}
fun Lunar.thienThanh(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[7]) 1 else 0
    2, 8 -> if (chi == CHI[9]) 1 else 0
    3, 9 -> if (chi == CHI[11]) 1 else 0
    4, 10 -> if (chi == CHI[1]) 1 else 0
    5, 11 -> if (chi == CHI[3]) 1 else 0
    6, 12 -> if (chi == CHI[5]) 1 else 0
    else -> 0
}
fun Lunar.amDuc(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[9]) 1 else 0
    2, 8 -> if (chi == CHI[7]) 1 else 0
    3, 9 -> if (chi == CHI[5]) 1 else 0
    4, 10 -> if (chi == CHI[3]) 1 else 0
    5, 11 -> if (chi == CHI[1]) 1 else 0
    6, 12 -> if (chi == CHI[11]) 1 else 0
    else -> 0
}
