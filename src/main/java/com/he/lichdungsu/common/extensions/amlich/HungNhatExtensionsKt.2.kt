package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Each check returns 1 when the lunar day's branch (chi) or stem (can) matches
// the table entry for the given index, and 0 otherwise.

fun Lunar.thienCuong(thienCuong: Int): Int {
    when(thienCuong) {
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
    return 0
}

/**
 * The branch index here is always thienCuong's index for the same n plus 6, mod 12. So n=1 gives
 * 5+6 = 11, and n=2 gives 0+6 = 6.
 */
fun Lunar.haKhoi(haKhoi: Int): Int {
    when(haKhoi) {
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
 * The stem and one of the two branches must both match. A listed branch under any other stem
 * returns 0. Cases 2 and 6 share CAN[9] with CHI[7], so that day matches both.
 */
fun Lunar.diaNang(diaNang: Int): Int {
    when(diaNang) {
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
 * Only n mod 3 matters. Multiples of 3 check CHI[0].
 */
fun Lunar.quyKi(quyKi: Int): Int {
    when(quyKi) {
        1, 4, 7, 10 -> if(this.chi == CHI[1]) return 1
        2, 5, 8, 11 -> if(this.chi == CHI[2]) return 1
        3, 6, 9, 12 -> if(this.chi == CHI[0]) return 1
    }
    return 0
}

/**
 * Odd n count up from CHI[1] and even n count up from CHI[7], with 12 wrapping to CHI[0]. For
 * example, n=5 gives CHI[3] and n=10 gives CHI[11].
 */
fun Lunar.huyetKi(huyetKi: Int): Int {
    when(huyetKi) {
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
 * n and n+6 always share the same pair of stems. Every multiple of 3 takes CAN[4] or CAN[5].
 */
fun Lunar.phucNhat(phucNhat: Int): Int {
    when(phucNhat) {
        1, 7 -> if(this.can == CAN[0] || this.can == CAN[6]) return 1
        2, 8 -> if(this.can == CAN[1] || this.can == CAN[7]) return 1
        3, 6, 9, 12 -> if(this.can == CAN[4] || this.can == CAN[5]) return 1
        4, 10 -> if(this.can == CAN[2] || this.can == CAN[8]) return 1
        5, 11 -> if(this.can == CAN[3] || this.can == CAN[9]) return 1
    }
    return 0
}

/**
 * All multiples of 3 check CAN[5], and no other stem repeats.
 */
fun Lunar.trungTang(trungTang: Int): Int {
    when(trungTang) {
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
 * All multiples of 3 check CAN[4]. Any other n checks trungTang's stem for n+6 wrapped into 1..12,
 * so n=1 checks CAN[6], as trungTang does for 7.
 */
fun Lunar.trungPhuc(trungPhuc: Int): Int {
    when(trungPhuc) {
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
