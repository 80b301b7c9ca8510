package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Lunar extension functions that test a lunar date against the unlucky-day tables
// (day, branch, stem and month rules). Each returns 1 on a match, else 0.
//region Hung nhật
fun Lunar.laThienDaiThoai(): Int {
    // Days not listed return 0 at once; a listed day whose branch differs falls through to the
    // final return 0. Days 1 and 21 share CHI[0], and days 11 and 27 share CHI[3].
    when (day) {
        1 -> if (chi == CHI[0]) return 1
        3 -> if (chi == CHI[7]) return 1
        5 -> if (chi == CHI[6]) return 1
        9 -> if (chi == CHI[9]) return 1
        11 -> if (chi == CHI[3]) return 1
        13 -> if (chi == CHI[2]) return 1
        17 -> if (chi == CHI[1]) return 1
        21 -> if (chi == CHI[0]) return 1
        25 -> if (chi == CHI[10]) return 1
        27 -> if (chi == CHI[3]) return 1
        29 -> if (chi == CHI[8]) return 1
        else -> return 0
    }
    return 0
}

fun Lunar.trungNhat(): Int {
    // CHI[5] and CHI[11] are six positions apart.
    if (chi == CHI[5] || chi == CHI[11]) return 1
    return 0
}

fun Lunar.xucThuyLong(): Int {
    if (can == CAN[2] && chi == CHI[0]) return 1
    if (can == CAN[9] && chi == CHI[1]) return 1
    if (can == CAN[9] && chi == CHI[7]) return 1
    return 0
}

fun Lunar.nguBatQuy(): Int {
    if (can == CAN[2] && chi == CHI[4]) return 1
    if (can == CAN[5] && chi == CHI[8]) return 1
    if (can == CAN[5] && chi == CHI[10]) return 1
    if (can == CAN[5] && chi == CHI[3]) return 1
    if (can == CAN[5] && chi == CHI[9]) return 1
    if (can == CAN[6] && chi == CHI[8]) return 1
    if (can == CAN[7] && chi == CHI[5]) return 1
    if (can == CAN[7] && chi == CHI[9]) return 1
    if (can == CAN[7] && chi == CHI[11]) return 1
    if (can == CAN[8] && chi == CHI[0]) return 1
    if (can == CAN[8] && chi == CHI[4]) return 1
    return 0
}

fun Lunar.lyKhoa(): Int {
    // These pairs are checked apart from other tables, so one day can match several functions. For
    // example, CAN[3] with CHI[3] also matches thienThuongDaiKV.
    if (can == CAN[3] && chi == CHI[3]) return 1
    if (can == CAN[4] && chi == CHI[0]) return 1
    if (can == CAN[4] && chi == CHI[2]) return 1
    if (can == CAN[4] && chi == CHI[4]) return 1
    if (can == CAN[4] && chi == CHI[6]) return 1
    if (can == CAN[4] && chi == CHI[8]) return 1
    if (can == CAN[4] && chi == CHI[10]) return 1
    if (can == CAN[5] && chi == CHI[2]) return 1
    if (can == CAN[5] && chi == CHI[5]) return 1
    if (can == CAN[5] && chi == CHI[11]) return 1
    if (can == CAN[7] && chi == CHI[1]) return 1
    if (can == CAN[7] && chi == CHI[5]) return 1
    if (can == CAN[7] && chi == CHI[11]) return 1
    if (can == CAN[8] && chi == CHI[6]) return 1
    if (can == CAN[8] && chi == CHI[8]) return 1
    if (can == CAN[8] && chi == CHI[10]) return 1
    if (can == CAN[9] && chi == CHI[11]) return 1
    return 0
}

fun Lunar.thienThuongDaiKV(): Int {
    if (can == CAN[3] && chi == CHI[3]) return 1
    if (can == CAN[3] && chi == CHI[7]) return 1
    if (can == CAN[4] && chi == CHI[2]) return 1
    if (can == CAN[4] && chi == CHI[8]) return 1
    if (can == CAN[8] && chi == CHI[4]) return 1
    if (can == CAN[8] && chi == CHI[10]) return 1
    if (can == CAN[9] && chi == CHI[5]) return 1
    if (can == CAN[9] && chi == CHI[11]) return 1
    return 0
}

fun Lunar.phanChi(): Int {
    // Branch positions are taken in pairs, and each pair lowers the matching day by one: positions
    // 0–1 match day 6, and position 7 matches day 3. Any position outside 0..11 returns 0.
    when (chiVi(chi)) {
        0, 1 -> if (day == 6) return 1
        2, 3 -> if (day == 5) return 1
        4, 5 -> if (day == 4) return 1
        6, 7 -> if (day == 3) return 1
        8, 9 -> if (day == 2) return 1
        10, 11 -> if (day == 1) return 1
        else -> return 0
    }
    return 0
}


//region Ngày xấu theo tháng đủ/thiếu
fun Lunar.thoNgan(): Int {
    // Each month length has its own day list. A day listed under both lengths still matches only
    // when `full` agrees, so day 27 matches in either case but day 7 depends on the list.
    if (full) if (day == 3 || day == 5 || day == 7 || day == 15 || day == 18) return 1
    if (!full) if (day == 1 || day == 2 || day == 6 || day == 22 || day == 26 || day == 27) return 1
    return 0
}

fun Lunar.dienNgan(): Int {
    if (full) if (day == 6 || day == 8 || day == 22 || day == 23) return 1
    if (!full) if (day == 8 || day == 11 || day == 13 || day == 17 || day == 19) return 1
    return 0
}

fun Lunar.thuyNgan(): Int {
    // Day 30 is checked only when `full` is true.
    if (full) if (day == 1 || day == 7 || day == 17 || day == 23 || day == 30) return 1
    if (!full) if (day == 3 || day == 7 || day == 20 || day == 26) return 1
    return 0
}

fun Lunar.kimNgan(): Int {
    if (full) if (day == 5 || day == 6 || day == 27) return 1
    if (!full) if (day == 2 || day == 28 || day == 29) return 1
    return 0
}

fun Lunar.sonNgan(): Int {
    if (full) if (day == 2 || day == 8 || day == 12 || day == 27) return 1
    if (!full) if (day == 5 || day == 14 || day == 27) return 1
    return 0
}
//endregion

//region Sao xấu hàng ngày theo ngày tháng âm lịch
fun Lunar.tuPhuongHao(): Int {
    // The matching day is ((month - 1) % 4) + 2, so month 7 gives day 4. Months outside 1..12
    // return 0.
    when (month) {
        1, 5, 9 -> if (day == 2) return 1
        2, 6, 10 -> if (day == 3) return 1
        3, 7, 11 -> if (day == 4) return 1
        4, 8, 12 -> if (day == 5) return 1
        else -> return 0
    }
    return 0
}

fun Lunar.onNhap(): Int {
    // There is no else branch, so a month outside 1..12, or a month whose day differs, reaches the
    // final return 0.
    when (month) {
        1 -> if (day == 6) return 1
        2 -> if (day == 5) return 1
        3 -> if (day == 3) return 1
        4 -> if (day == 25) return 1
        5 -> if (day == 24) return 1
        6 -> if (day == 23) return 1
        7 -> if (day == 20) return 1
        8 -> if (day == 27) return 1
        9 -> if (day == 17) return 1
        10 -> if (day == 13) return 1
        11 -> if (day == 12) return 1
        12 -> if (day == 11) return 1
    }
    return 0
}

fun Lunar.onXuat(): Int {
    when (month) {
        1 -> if (day == 9) return 1
        2 -> if (day == 8) return 1
        3 -> if (day == 6) return 1
        4 -> if (day == 8) return 1
        5 -> if (day == 7) return 1
        6 -> if (day == 6) return 1
        7 -> if (day == 23) return 1
        8 -> if (day == 30) return 1
        9 -> if (day == 20) return 1
        10 -> if (day == 6) return 1
        11 -> if (day == 5) return 1
        12 -> if (day == 14) return 1
    }
    return 0
}
//endregion
