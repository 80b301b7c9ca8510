package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

fun Lunar.tuKhi(t : Int, truc : Int) : Int{
    // t + 5 must not be negative, because Kotlin's % keeps the dividend's sign and would give a
    // negative index that throws. Example: t = 7 gives 12 % 12 = 0, so CHI[0]. truc must index
    // TRUC12, and that entry must equal "Định" exactly, diacritics included.
    val chiTuKhi = CHI[(t + 5) % 12]
    return if(TRUC12[truc] == "Định" && chi == chiTuKhi){
        1
    }else{
        0
    }
}

fun Lunar.tieuHao(t : Int, truc : Int) : Int{
    // Same rule as tuKhi, with offset 6 and the truc "Chấp".
    val chiTieuHao = CHI[(t + 6) % 12]
    return if(TRUC12[truc] == "Chấp" && chi == chiTieuHao){
        1
    }else{
        0
    }
}

fun Lunar.thienCau(t : Int, truc : Int) : Int{
    // Same rule as tuKhi, with offset 3 and the truc "Mãn".
    val chiThienCau = CHI[(t + 3) % 12]
    return if(TRUC12[truc] == "Mãn" && chi == chiThienCau){
        1
    }else{
        0
    }
}

fun Lunar.daiHao(t : Int, truc : Int) : Int{
    // Same rule as tuKhi, with offset 7 and the truc "Phá".
    val chiDaiHao = CHI[(t + 7) % 12]
    return if(TRUC12[truc] == "Phá" && chi == chiDaiHao){
        1
    }else{
        0
    }
}

fun Lunar.vangVong(ngay: Int): Int {
    // Within each run of four ngay the chi index steps by 3: 2,5,8,11, then 3,6,9,0, then
    // 4,7,10,1.
    return when(ngay){
        1 -> if (chi == CHI[2]) 1 else 0
        2 -> if (chi == CHI[5]) 1 else 0
        3 -> if (chi == CHI[8]) 1 else 0
        4 -> if (chi == CHI[11]) 1 else 0
        5 -> if (chi == CHI[3]) 1 else 0
        6 -> if (chi == CHI[6]) 1 else 0
        7 -> if (chi == CHI[9]) 1 else 0
        8 -> if (chi == CHI[0]) 1 else 0
        9 -> if (chi == CHI[4]) 1 else 0
        10 -> if (chi == CHI[7]) 1 else 0
        11 -> if (chi == CHI[10]) 1 else 0
        12 -> if (chi == CHI[1]) 1 else 0
        else -> 0
    }
}

fun Lunar.khiVangVong(ngay: Int, thang: Int): Int {
    return when (ngay) {
        // This uses the receiver's month minus thang, so a match needs month greater than thang.
        // The differences come in threes: multiples of 7, 8, 9 and 10. Example: ngay 5, month 20,
        // thang 4 gives 16, so 1.
        1 -> if (month - thang == 7) 1 else 0
        2 -> if (month - thang == 14) 1 else 0
        3 -> if (month - thang == 21) 1 else 0
        4 -> if (month - thang == 8) 1 else 0
        5 -> if (month - thang == 16) 1 else 0
        6 -> if (month - thang == 24) 1 else 0
        7 -> if (month - thang == 9) 1 else 0
        8 -> if (month - thang == 18) 1 else 0
        9 -> if (month - thang == 27) 1 else 0
        10 -> if (month - thang == 10) 1 else 0
        11 -> if (month - thang == 20) 1 else 0
        12 -> if (month - thang == 30) 1 else 0
        else -> 0
    }
}

fun Lunar.thoCam(ngay: Int): Int {
    // Here ngay runs 0 to 3, not 1 to 12. The chi index steps by 3 from 11, and any other ngay
    // gives 0.
    return when (ngay) {
        0 -> if (chi != CHI[11]) 0 else 1
        1 -> if (chi != CHI[2]) 0 else 1
        2 -> if (chi != CHI[5]) 0 else 1
        3 -> if (chi != CHI[8]) 0 else 1
        else -> 0
    }
}

fun Lunar.hoaTinh(ngay: Int): Int {
    when (ngay) {
        // ngay is grouped by ngay mod 3. A day counts only when both can and chi match one pair in
        // its group. Any other ngay, such as 0 or 13, falls through to 0.
        1, 4, 7, 10 -> {
            if ((can == CAN[1] || can == CAN[7]) && (chi == CHI[1])) {
                return 1
            } else if ((can == CAN[0] || can == CAN[6]) && (chi == CHI[10])) {
                return 1
            } else if ((can == CAN[5] || can == CAN[9]) && (chi == CHI[7])) {
                return 1
            } else if ((can == CAN[8]) && (chi == CHI[4])) {
                return 1
            }
        }
        2, 5, 8, 11 -> {
            if ((can == CAN[0] || can == CAN[6]) && (chi == CHI[0])) {
                return 1
            } else if ((can == CAN[5] || can == CAN[9]) && (chi == CHI[9])) {
                return 1
            } else if ((can == CAN[8] || can == CAN[4]) && (chi == CHI[6])) {
                return 1
            } else if ((can == CAN[7]) && (chi == CHI[3])) {
                return 1
            }
        }
        3, 6, 9, 12 -> {
            if ((can == CAN[0] || can == CAN[8]) && (chi == CHI[4])) {
                return 1
            } else if ((can == CAN[7] || can == CAN[3]) && (chi == CHI[5])) {
                return 1
            } else if ((can == CAN[5]) && (chi == CHI[11])) {
                return 1
            } else if ((can == CAN[6]) && (chi == CHI[2])) {
                return 1
            }
        }
    }
    return 0
}

fun Lunar.thanHieu(ngay: Int): Int {
    // The chi index is (ngay + 9) % 12, so ngay 3 gives 0 and ngay 12 gives 9.
    return when (ngay) {
        1 -> if (chi == CHI[10]) 1 else 0
        2 -> if (chi == CHI[11]) 1 else 0
        3 -> if (chi == CHI[0]) 1 else 0
        4 -> if (chi == CHI[1]) 1 else 0
        5 -> if (chi == CHI[2]) 1 else 0
        6 -> if (chi == CHI[3]) 1 else 0
        7 -> if (chi == CHI[4]) 1 else 0
        8 -> if (chi == CHI[5]) 1 else 0
        9 -> if (chi == CHI[6]) 1 else 0
        10 -> if (chi == CHI[7]) 1 else 0
        11 -> if (chi == CHI[8]) 1 else 0
        12 -> if (chi == CHI[9]) 1 else 0
        else -> 0
    }
}

fun Lunar.quyKhoc(ngay: Int): Int {
    return when (ngay) {
        1 -> if (chi == CHI[7]) 1 else 0
        2 -> if (chi == CHI[10]) 1 else 0
        3 -> if (chi == CHI[4]) 1 else 0
        4 -> if (chi == CHI[2]) 1 else 0
        5 -> if (chi == CHI[6]) 1 else 0
        6 -> if (chi == CHI[0]) 1 else 0
        7 -> if (chi == CHI[9]) 1 else 0
        8 -> if (chi == CHI[8]) 1 else 0
        9 -> if (chi == CHI[5]) 1 else 0
        10 -> if (chi == CHI[11]) 1 else 0
        11 -> if (chi == CHI[1]) 1 else 0
        12 -> if (chi == CHI[3]) 1 else 0
        else -> 0
    }
}

fun Lunar.daiThoi(ngay: Int): Int {
    return when (ngay) {
        // ngay is grouped by (ngay - 1) % 4, and each later group's chi index is 3 lower with
        // wrapping: 3, 0, 9, 6.
        1, 5, 9 -> if (chi == CHI[3]) 1 else 0
        2, 6, 10 -> if (chi == CHI[0]) 1 else 0
        3, 7, 11 -> if (chi == CHI[9]) 1 else 0
        4, 8, 12 -> if (chi == CHI[6]) 1 else 0
        else -> 0
    }
}

fun Lunar.nguMo(ngay: Int): Int {
    // The groups 3,6,9,12 and 10,11 both use CHI[4] and differ only by can. A ngay outside 1 to 12
    // returns 0.
    when (ngay) {
        1,2 -> {
            return if (can == CAN[1] && chi == CHI[7]) {
                1
            } else {
                0
            }
        }
        3,6,9,12 -> {
            return if (can == CAN[4] && chi == CHI[4]) {
                1
            } else {
                0
            }
        }
        4,5 -> {
            return if (can == CAN[2] && chi == CHI[10]) {
                1
            } else {
                0
            }
        }
        7,8 -> {
            return if (can == CAN[7] && chi == CHI[1]) {
                1
            } else {
                0
            }
        }
        10,11 -> {
            return if (can == CAN[8] && chi == CHI[4]) {
                1
            } else {
                0
            }
        }
    }
    return 0
}

fun Lunar.nguManhTinh(ngay: Int): Int {
    // Each block adds one on a match. For any one ngay the four checked chi indices all differ, so
    // with distinct CHI entries the result stays 0 or 1. The first block is the same table as
    // vangVong.
    var nguManhTinh = 0
    when (ngay) {
        1 -> if (chi == CHI[2]) nguManhTinh++
        2 -> if (chi == CHI[5]) nguManhTinh++
        3 -> if (chi == CHI[8]) nguManhTinh++
        4 -> if (chi == CHI[11]) nguManhTinh++
        5 -> if (chi == CHI[3]) nguManhTinh++
        6 -> if (chi == CHI[6]) nguManhTinh++
        7 -> if (chi == CHI[9]) nguManhTinh++
        8 -> if (chi == CHI[0]) nguManhTinh++
        9 -> if (chi == CHI[4]) nguManhTinh++
        10 -> if (chi == CHI[7]) nguManhTinh++
        11 -> if (chi == CHI[10]) nguManhTinh++
        12 -> if (chi == CHI[1]) nguManhTinh++
    }
    when (ngay) {
        1 -> if (chi == CHI[5]) nguManhTinh++
        2 -> if (chi == CHI[8]) nguManhTinh++
        3 -> if (chi == CHI[11]) nguManhTinh++
        4 -> if (chi == CHI[2]) nguManhTinh++
        5 -> if (chi == CHI[6]) nguManhTinh++
        6 -> if (chi == CHI[9]) nguManhTinh++
        7 -> if (chi == CHI[0]) nguManhTinh++
        8 -> if (chi == CHI[3]) nguManhTinh++
        9 -> if (chi == CHI[7]) nguManhTinh++
        10 -> if (chi == CHI[10]) nguManhTinh++
        11 -> if (chi == CHI[1]) nguManhTinh++
        12 -> if (chi == CHI[4]) nguManhTinh++
    }
    when (ngay) {
        1 -> if (chi == CHI[1]) nguManhTinh++
        2 -> if (chi == CHI[4]) nguManhTinh++
        3 -> if (chi == CHI[7]) nguManhTinh++
        4 -> if (chi == CHI[10]) nguManhTinh++
        5 -> if (chi == CHI[0]) nguManhTinh++
        6 -> if (chi == CHI[3]) nguManhTinh++
        7 -> if (chi == CHI[6]) nguManhTinh++
        8 -> if (chi == CHI[9]) nguManhTinh++
        9 -> if (chi == CHI[11]) nguManhTinh++
        10 -> if (chi == CHI[2]) nguManhTinh++
        11 -> if (chi == CHI[5]) nguManhTinh++
        12 -> if (chi == CHI[8]) nguManhTinh++
    }
    when (ngay) {
        1 -> if (chi == CHI[0]) nguManhTinh++
        2 -> if (chi == CHI[3]) nguManhTinh++
        3 -> if (chi == CHI[6]) nguManhTinh++
        4 -> if (chi == CHI[9]) nguManhTinh++
        5 -> if (chi == CHI[1]) nguManhTinh++
        6 -> if (chi == CHI[4]) nguManhTinh++
        7 -> if (chi == CHI[7]) nguManhTinh++
        8 -> if (chi == CHI[10]) nguManhTinh++
        9 -> if (chi == CHI[2]) nguManhTinh++
        10 -> if (chi == CHI[5]) nguManhTinh++
        11 -> if (chi == CHI[8]) nguManhTinh++
        12 -> if (chi == CHI[11]) nguManhTinh++
    }
    return nguManhTinh
}
