package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

/**
 * Months six apart share a target, which is CHI[(2m + 8) % 12]: months 1 and 7 give CHI[10],
 * months 2 and 8 give CHI[0]. Any other month returns 0.
 */
fun Lunar.tuMenh(thang: Int): Int {
    val chi = DiaChi(dd)
    return when (thang) {
        1, 7 -> if (chi == CHI[10]) 1 else 0
        2, 8 -> if (chi == CHI[0]) 1 else 0
        3, 9 -> if (chi == CHI[2]) 1 else 0
        4, 10 -> if (chi == CHI[4]) 1 else 0
        5, 11 -> if (chi == CHI[6]) 1 else 0
        6, 12 -> if (chi == CHI[8]) 1 else 0
        else -> 0
    }
}

fun Lunar.phucSinh(thang: Int): Int {
    return when (thang) {
        1 -> if (this.chi == CHI[9]) 1 else 0
        2 -> if (this.chi == CHI[3]) 1 else 0
        3 -> if (this.chi == CHI[10]) 1 else 0
        4 -> if (this.chi == CHI[4]) 1 else 0
        5 -> if (this.chi == CHI[11]) 1 else 0
        6 -> if (this.chi == CHI[5]) 1 else 0
        7 -> if (this.chi == CHI[0]) 1 else 0
        8 -> if (this.chi == CHI[6]) 1 else 0
        9 -> if (this.chi == CHI[1]) 1 else 0
        10 -> if (this.chi == CHI[7]) 1 else 0
        11 -> if (this.chi == CHI[2]) 1 else 0
        12 -> if (this.chi == CHI[8]) 1 else 0
        else -> 0
    }
}

/**
 * The target steps backwards by month as CHI[(17 - m) % 12]: month 1 gives CHI[4], month 6 gives
 * CHI[11], month 12 gives CHI[5].
 */
fun Lunar.lucXa(thang: Int): Int {
    val chi = DiaChi(dd)
    return when (thang) {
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
}

/**
 * Returns 1 when the (can, chi) pair is one of the 14 listed.
 */
fun Lunar.minhPhe(): Int {
    val can = ThienCan(dd)
    val chi = DiaChi(dd)

    return when {
        (can == CAN[6] && chi == CHI[6]) ||
                (can == CAN[8] && chi == CHI[8]) ||
                (can == CAN[9] && chi == CHI[9]) ||
                (can == CAN[8] && chi == CHI[6]) ||
                (can == CAN[0] && chi == CHI[8]) ||
                (can == CAN[1] && chi == CHI[9]) ||
                (can == CAN[6] && chi == CHI[2]) ||
                (can == CAN[2] && chi == CHI[8]) ||
                (can == CAN[3] && chi == CHI[9]) ||
                (can == CAN[8] && chi == CHI[2]) ||
                (can == CAN[2] && chi == CHI[6]) ||
                (can == CAN[5] && chi == CHI[9]) ||
                (can == CAN[6] && chi == CHI[8]) ||
                (can == CAN[7] && chi == CHI[9]) -> 1

        else -> 0
    }
}

fun Lunar.minhPheDoi(): Int {
    return when {
        (this.can == CAN[2] && this.chi == CHI[2]) ||
                (this.can == CAN[3] && this.chi == CHI[3]) ||
                (this.can == CAN[2] && this.chi == CHI[0]) ||
                (this.can == CAN[7] && this.chi == CHI[7]) ||
                (this.can == CAN[0] && this.chi == CHI[6]) ||
                (this.can == CAN[6] && this.chi == CHI[0]) ||
                (this.can == CAN[9] && this.chi == CHI[3]) ||
                (this.can == CAN[8] && this.chi == CHI[0]) ||
                (this.can == CAN[0] && this.chi == CHI[2]) ||
                (this.can == CAN[1] && this.chi == CHI[3])
            -> 1

        else -> 0
    }
}

/**
 * mua is 0 to 3 and targets CHI[3 * mua + 2]. Any other value returns 0.
 */
fun Lunar.vuongNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[2]) 1 else 0
        1 -> if (this.chi == CHI[5]) 1 else 0
        2 -> if (this.chi == CHI[8]) 1 else 0
        3 -> if (this.chi == CHI[11]) 1 else 0
        else -> 0
    }
}

/**
 * Unlike vuongNhat, either a can or a chi match is enough. Seasons 2 and 3 accept the same two
 * cans.
 */
fun Lunar.vuongNhat100(mua: Int): Int {
    return when (mua) {
        0 -> if (this.can == CAN[0] || this.can == CAN[1] || this.chi == CHI[2] || this.chi == CHI[3])
            1
        else
            0

        1 -> if (this.can == CAN[2] || this.can == CAN[3] || this.chi == CHI[5] || this.chi == CHI[6])
            1
        else
            0

        2 -> if (this.can == CAN[6] || this.can == CAN[7] || this.chi == CHI[8] || this.chi == CHI[9])
            1
        else
            0

        3 -> if (this.can == CAN[6] || this.can == CAN[7] || this.chi == CHI[0] || this.chi == CHI[11])
            1
        else
            0

        else -> 0
    }

}

fun Lunar.quanNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[3]) 1 else 0
        1 -> if (this.chi == CHI[6]) 1 else 0
        2 -> if (this.chi == CHI[9]) 1 else 0
        3 -> if (this.chi == CHI[1]) 1 else 0
        else -> 0
    }
}

fun Lunar.thuNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[9]) 1 else 0
        1 -> if (this.chi == CHI[1]) 1 else 0
        2 -> if (this.chi == CHI[3]) 1 else 0
        3 -> if (this.chi == CHI[6]) 1 else 0
        else -> 0
    }
}

fun Lunar.tuongNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[5]) 1 else 0
        1 -> if (this.chi == CHI[8]) 1 else 0
        2 -> if (this.chi == CHI[11]) 1 else 0
        3 -> if (this.chi == CHI[2]) 1 else 0
        else -> 0
    }
}

fun Lunar.danNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[6]) 1 else 0
        1 -> if (this.chi == CHI[9]) 1 else 0
        2 -> if (this.chi == CHI[0]) 1 else 0
        3 -> if (this.chi == CHI[3]) 1 else 0
        else -> 0
    }
}

/**
 * Month m targets CHI[(m + 2) % 12]: month 1 gives CHI[3], month 10 wraps to CHI[0]. Both the truc
 * name and the day's chi must match. truc must be a valid TRUC12 index, and the name is compared
 * as exact text, so any change to that entry's spelling means it never matches.
 */
fun Lunar.catKyNhat(thang: Int, truc: Int): Int {
    val chi = CHI[(thang + 2) % 12]
    return if (TRUC12[truc] == "Trừ" && this.chi == chi) 1 else 0
}

/**
 * Month m targets CHI[(m + 3) % 12]: month 1 gives CHI[4], month 9 wraps to CHI[0].
 */
fun Lunar.phucDuc(thang: Int, truc: Int): Int {
    val chi = CHI[(thang + 3) % 12]
    return if (TRUC12[truc] == "Mãn" && this.chi == chi) 1 else 0
}

/**
 * Month m targets CHI[(m + 5) % 12]: month 1 gives CHI[6], month 7 wraps to CHI[0].
 */
fun Lunar.thoiAm(thang: Int, truc: Int): Int {
    val chi = CHI[(thang + 5) % 12]
    return if (TRUC12[truc] == "Định" && this.chi == chi) 1 else 0
}
