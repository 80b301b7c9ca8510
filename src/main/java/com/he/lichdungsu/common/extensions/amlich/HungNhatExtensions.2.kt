package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Chu tước
fun Lunar.chuTuoc(month: Int) = when (month) {
    // Months m and m+6 share a branch, so only six targets exist. The CHI index climbs by 2 per
    // month pair and wraps mod 12: 3, 5, 7, 9, 11, 1. The result is 1 on a match, else 0. A month
    // outside 1..12 reaches else and gives 0, not an error.
    1, 7 -> if (chi == CHI[3]) 1 else 0
    2, 8 -> if (chi == CHI[5]) 1 else 0
    3, 9 -> if (chi == CHI[7]) 1 else 0
    4, 10 -> if (chi == CHI[9]) 1 else 0
    5, 11 -> if (chi == CHI[11]) 1 else 0
    6, 12 -> if (chi == CHI[1]) 1 else 0
    else -> 0
}

// Bạch hồ
fun Lunar.bachHo(month: Int) = when (month) {
    // Each index here is the chuTuoc index plus 3, mod 12. For example, month 4 gives 9 + 3 = 12,
    // which wraps to 0.
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[8]) 1 else 0
    3, 9 -> if (chi == CHI[10]) 1 else 0
    4, 10 -> if (chi == CHI[0]) 1 else 0
    5, 11 -> if (chi == CHI[2]) 1 else 0
    6, 12 -> if (chi == CHI[4]) 1 else 0
    else -> 0
}

// Thiên lao
fun Lunar.thienLao(month: Int) = when (month) {
    // Indices run 8, 10, 0, 2, 4, 6. The step from 10 to 0 is the mod-12 wrap.
    1, 7 -> if (chi == CHI[8]) 1 else 0
    2, 8 -> if (chi == CHI[10]) 1 else 0
    3, 9 -> if (chi == CHI[0]) 1 else 0
    4, 10 -> if (chi == CHI[2]) 1 else 0
    5, 11 -> if (chi == CHI[4]) 1 else 0
    6, 12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}

// Huyền vũ
fun Lunar.huyenVu(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[9]) 1 else 0
    2, 8 -> if (chi == CHI[11]) 1 else 0
    3, 9 -> if (chi == CHI[1]) 1 else 0
    4, 10 -> if (chi == CHI[3]) 1 else 0
    5, 11 -> if (chi == CHI[5]) 1 else 0
    6, 12 -> if (chi == CHI[7]) 1 else 0
    else -> 0
}

// Câu trần
fun Lunar.cauTran(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[11]) 1 else 0
    2, 8 -> if (chi == CHI[1]) 1 else 0
    3, 9 -> if (chi == CHI[3]) 1 else 0
    4, 10 -> if (chi == CHI[5]) 1 else 0
    5, 11 -> if (chi == CHI[7]) 1 else 0
    6, 12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}

// Bạch hổ trúng cung
fun Lunar.bachHoTrungCung() =
    if (can == CAN[4] && chi == CHI[4]
        || can == CAN[3] && chi == CHI[1]
        || can == CAN[2] && chi == CHI[10]
        || can == CAN[1] && chi == CHI[7]
        || can == CAN[0] && chi == CHI[4]
        || can == CAN[9] && chi == CHI[1]
        || can == CAN[8] && chi == CHI[11]
    ) 1 else 0

// Cửu thổ quỷ nhật
fun Lunar.cuuThoQuyNhat() =
    if (can == CAN[1] && chi == CHI[9]
        || can == CAN[9] && chi == CHI[5]
        || can == CAN[0] && chi == CHI[6]
        || can == CAN[7] && chi == CHI[1]
        || can == CAN[8] && chi == CHI[2]
        || can == CAN[5] && chi == CHI[9]
        || can == CAN[6] && chi == CHI[11]
        || can == CAN[3] && chi == CHI[5]
        || can == CAN[4] && chi == CHI[6]
    ) 1 else 0

// Thiên cách
fun Lunar.thienCach(month: Int) = when (month) {
    // The cách functions step the index down by 2 per month pair instead of up. Here month 3 wraps
    // from 0 back to 10.
    1, 7 -> if (chi == CHI[2]) 1 else 0
    2, 8 -> if (chi == CHI[0]) 1 else 0
    3, 9 -> if (chi == CHI[10]) 1 else 0
    4, 10 -> if (chi == CHI[8]) 1 else 0
    5, 11 -> if (chi == CHI[6]) 1 else 0
    6, 12 -> if (chi == CHI[4]) 1 else 0
    else -> 0
}

// Lâm cách
fun Lunar.lamCach(month: Int) = when (month) {
    // The same descending step starts from 3: 3, 1, 11, 9, 7, 5. Month 3 wraps below 0 to 11.
    1, 7 -> if (chi == CHI[3]) 1 else 0
    2, 8 -> if (chi == CHI[1]) 1 else 0
    3, 9 -> if (chi == CHI[11]) 1 else 0
    4, 10 -> if (chi == CHI[9]) 1 else 0
    5, 11 -> if (chi == CHI[7]) 1 else 0
    6, 12 -> if (chi == CHI[5]) 1 else 0
    else -> 0
}

// Địa cách
fun Lunar.diaCach(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[4]) 1 else 0
    2, 8 -> if (chi == CHI[2]) 1 else 0
    3, 9 -> if (chi == CHI[0]) 1 else 0
    4, 10 -> if (chi == CHI[10]) 1 else 0
    5, 11 -> if (chi == CHI[8]) 1 else 0
    6, 12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}

// Thần cách
fun Lunar.thanCach(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[5]) 1 else 0
    2, 8 -> if (chi == CHI[3]) 1 else 0
    3, 9 -> if (chi == CHI[1]) 1 else 0
    4, 10 -> if (chi == CHI[11]) 1 else 0
    5, 11 -> if (chi == CHI[9]) 1 else 0
    6, 12 -> if (chi == CHI[7]) 1 else 0
    else -> 0
}

// Hỏa cách
fun Lunar.hoaCach(month: Int) = when (month) {
    // Indices fall 6, 4, 2, 0, 10, 8. Month 5 wraps from 0 to 10.
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[4]) 1 else 0
    3, 9 -> if (chi == CHI[2]) 1 else 0
    4, 10 -> if (chi == CHI[0]) 1 else 0
    5, 11 -> if (chi == CHI[10]) 1 else 0
    6, 12 -> if (chi == CHI[8]) 1 else 0
    else -> 0
}

// Sơn cách
fun Lunar.sonCach(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[7]) 1 else 0
    2, 8 -> if (chi == CHI[5]) 1 else 0
    3, 9 -> if (chi == CHI[3]) 1 else 0
    4, 10 -> if (chi == CHI[1]) 1 else 0
    5, 11 -> if (chi == CHI[11]) 1 else 0
    6, 12 -> if (chi == CHI[9]) 1 else 0
    else -> 0
}

// Quỷ cách
fun Lunar.quyCach(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[8]) 1 else 0
    2, 8 -> if (chi == CHI[6]) 1 else 0
    3, 9 -> if (chi == CHI[4]) 1 else 0
    4, 10 -> if (chi == CHI[2]) 1 else 0
    5, 11 -> if (chi == CHI[0]) 1 else 0
    6, 12 -> if (chi == CHI[10]) 1 else 0
    else -> 0
}
