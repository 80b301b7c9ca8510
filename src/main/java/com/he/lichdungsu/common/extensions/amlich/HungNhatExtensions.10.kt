package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Lunar day-quality checks: each takes a Lunar date and an index (0..3) and returns 1 when the day matches, else 0.
fun Lunar.tuBietNhat(i: Int): Int = if (when (i) {
    // The when is true on a mismatch, so the result is inverted: 1 only when chi equals the listed
    // entry. Any i outside 0..3 falls to true and yields 0.
    0 -> chi != CHI[10]
    1 -> chi != CHI[1]
    2 -> chi != CHI[4]
    3 -> chi != CHI[7]
    else -> true
}) 0 else 1

fun Lunar.trachKhong(i: Int): Int = if (when (i) {
    0 -> chi != CHI[8]
    1 -> chi != CHI[2]
    2 -> chi != CHI[5]
    3 -> chi != CHI[11]
    else -> true
}) 0 else 1

fun Lunar.doDai(i: Int): Int = if (when (i) {
    0 -> chi != CHI[8]
    1 -> chi != CHI[11]
    2 -> chi != CHI[2]
    3 -> chi != CHI[5]
    else -> true
}) 0 else 1

fun Lunar.hinhNguc(i: Int): Int = if (when (i) {
    0 -> chi != CHI[1]
    1 -> chi != CHI[4]
    2 -> chi != CHI[7]
    3 -> chi != CHI[10]
    else -> true
}) 0 else 1

fun Lunar.satSuNhat(i: Int): Int = if (when (i) {
    0 -> chi != CHI[9]
    1 -> chi != CHI[6]
    2 -> chi != CHI[3]
    3 -> chi != CHI[0]
    else -> true
}) 0 else 1

fun Lunar.laoNhat(i: Int): Int = if (when (i) {
    0 -> chi != CHI[4]
    1 -> chi != CHI[7]
    2 -> chi != CHI[10]
    3 -> chi != CHI[1]
    else -> true
}) 0 else 1

fun Lunar.tuHuBai(i: Int): Int = if (when (i) {
    // Because the mismatch test uses ||, a result of 1 needs both can and chi to match the pair.
    // For example, i = 0 needs CAN[5] with CHI[9], and either one alone gives 0.
    0 -> can != CAN[5] || chi != CHI[9]
    1 -> can != CAN[0] || chi != CHI[0]
    2 -> can != CAN[7] || chi != CHI[3]
    3 -> can != CAN[4] || chi != CHI[6]
    else -> true
}) 0 else 1

fun Lunar.phanKich(i: Int): Int = if (when (i) {
    0 -> can != CAN[5] || chi != CHI[7]
    1 -> can != CAN[4] || chi != CHI[4]
    2 -> can != CAN[5] || chi != CHI[1]
    3 -> can != CAN[4] || chi != CHI[10]
    else -> true
}) 0 else 1

/**
 * This checks for a match rather than a mismatch, so either listed chi gives 1 and an out-of-range
 * i gives 0.
 */
fun Lunar.phucThi(i: Int): Int = when (i) {
    0 -> if (chi == CHI[8] || chi == CHI[9]) 1 else 0
    1 -> if (chi == CHI[1] || chi == CHI[2]) 1 else 0
    2 -> if (chi == CHI[10] || chi == CHI[11]) 1 else 0
    3 -> if (chi == CHI[4] || chi == CHI[5]) 1 else 0
    else -> 0
}

fun Lunar.thienDiaChuyen(i: Int): Int = if (when (i) {
    0 -> can != CAN[9] || chi != CHI[3]
    1 -> can != CAN[2] || chi != CHI[6]
    2 -> can != CAN[3] || chi != CHI[9]
    3 -> can != CAN[6] || chi != CHI[0]
    else -> true
}) 0 else 1

/**
 * Both when blocks must report a mismatch for the result to be 0, so the day scores 1 if it
 * matches either can/chi pair for i. For example, i = 0 matches CAN[1] or CAN[7], each with
 * CHI[3].
 */
fun Lunar.thienDiaChuyenSat(i: Int): Int = if (when (i) {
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
    0 -> chi != CHI[7]
    1 -> chi != CHI[10]
    2 -> chi != CHI[1]
    3 -> chi != CHI[4]
    else -> true
}) 0 else 1

fun Lunar.nguyetKienChuyenSat(i: Int): Int = if (when (i) {
    0 -> chi != CHI[3]
    1 -> chi != CHI[6]
    2 -> chi != CHI[9]
    3 -> chi != CHI[0]
    else -> true
}) 0 else 1

fun Lunar.tuThoiDaiMo(i: Int): Int = if (when (i) {
    0 -> can != CAN[1] || chi != CHI[7]
    1 -> can != CAN[2] || chi != CHI[10]
    2 -> can != CAN[7] || chi != CHI[1]
    3 -> can != CAN[8] || chi != CHI[4]
    else -> true
}) 0 else 1

fun Lunar.daoKhamSat(i: Int): Int = when (i) {
    0 -> if (chi == CHI[0] || chi == CHI[11]) 1 else 0
    1 -> if (chi == CHI[2] || chi == CHI[3]) 1 else 0
    2 -> if (chi == CHI[5] || chi == CHI[6]) 1 else 0
    3 -> if (chi == CHI[8] || chi == CHI[9]) 1 else 0
    else -> 0
}

fun Lunar.phuDauSat(i: Int): Int = when (i) {
    0 -> if (chi == CHI[4]) 1 else 0
    1 -> if (chi == CHI[7]) 1 else 0
    2 -> if (chi == CHI[9]) 1 else 0
    3 -> if (chi == CHI[0]) 1 else 0
    else -> 0
}

fun Lunar.diaQua(i: Int): Int = if (when (i) {
    0 -> chi != CHI[9]
    1 -> chi != CHI[0]
    2 -> chi != CHI[3]
    3 -> chi != CHI[6]
    else -> true
}) 0 else 1

fun Lunar.tuQuyBatToa(i: Int): Int = when (i) {
    0 -> if (chi == CHI[1] || chi == CHI[3]) 1 else 0
    // CHI[6] is listed for both i = 1 and i = 2, so that chi scores 1 under either index.
    1 -> if (chi == CHI[2] || chi == CHI[6]) 1 else 0
    2 -> if (chi == CHI[6] || chi == CHI[8]) 1 else 0
    3 -> if (chi == CHI[7] || chi == CHI[9]) 1 else 0
    else -> 0
}
