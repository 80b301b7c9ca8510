package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

fun Lunar.duongThac(dayNumber: Int, truc: Int): Int {
    // Only dayNumber 1 to 12 can match; any other value returns 0. The chi index here is
    // (dayNumber + 1) mod 12, so dayNumber 11 checks CHI[0] and 12 checks CHI[1].
    when (dayNumber) {
        1 -> if (can == CAN[0] && chi == CHI[2]) return 1
        2 -> if (can == CAN[1] && chi == CHI[3]) return 1
        3 -> if (can == CAN[0] && chi == CHI[4]) return 1
        4 -> if (can == CAN[3] && chi == CHI[5]) return 1
        5 -> if (can == CAN[2] && chi == CHI[6]) return 1
        6 -> if (can == CAN[3] && chi == CHI[7]) return 1
        7 -> if (can == CAN[6] && chi == CHI[8]) return 1
        8 -> if (can == CAN[7] && chi == CHI[9]) return 1
        9 -> if (can == CAN[6] && chi == CHI[10]) return 1
        10 -> if (can == CAN[9] && chi == CHI[11]) return 1
        11 -> if (can == CAN[8] && chi == CHI[0]) return 1
        12 -> if (can == CAN[9] && chi == CHI[1]) return 1
        else -> {}
    }

    return 0
}

fun Lunar.amThac(dayNumber: Int, truc: Int): Int {
    // Only dayNumber 1 to 12 can match; any other value returns 0.
    when (dayNumber) {
        1 -> if (can == CAN[6] && chi == CHI[11]) return 1
        2 -> if (can == CAN[7] && chi == CHI[9]) return 1
        3 -> if (can == CAN[6] && chi == CHI[8]) return 1
        4 -> if (can == CAN[3] && chi == CHI[7]) return 1
        5 -> if (can == CAN[2] && chi == CHI[6]) return 1
        6 -> if (can == CAN[3] && chi == CHI[5]) return 1
        7 -> if (can == CAN[0] && chi == CHI[4]) return 1
        8 -> if (can == CAN[1] && chi == CHI[3]) return 1
        9 -> if (can == CAN[0] && chi == CHI[10]) return 1
        10 -> if (can == CAN[9] && chi == CHI[1]) return 1
        11 -> if (can == CAN[8] && chi == CHI[0]) return 1
        12 -> if (can == CAN[9] && chi == CHI[11]) return 1
        else -> {}
    }

    return 0
}

// Returns 1 when the day's can/chi matches one of the pairs for the given truc, else 0
fun Lunar.batPhong(truc: Int): Int {
    when (truc) {
        0 -> {
            if (!((can == CAN[3] && chi == CHI[1]) ||
                        (can == CAN[5] && chi == CHI[9]))
            ) return 0
        }

        1 -> {
            if (!((can == CAN[0] && chi == CHI[8]) ||
                        (can == CAN[0] && chi == CHI[4]))
            ) return 0
        }

        2 -> {
            if (!((can == CAN[7] && chi == CHI[7]) ||
                        (can == CAN[3] && chi == CHI[7]))
            ) return 0
        }

        3 -> if (!((can == CAN[0] && chi == CHI[10]) ||
            (can == CAN[2] && chi == CHI[4])
                    )
        ) return 0

        else -> return 0
    }

    return 1
}

fun Lunar.tuHao(truc: Int): Int {
    when (truc) {
        0 -> if (!(can == CAN[8] && chi == CHI[0])) return 0
        1 -> if (!(can == CAN[1] && chi == CHI[3])) return 0
        2 -> if (!(can == CAN[4] && chi == CHI[6])) return 0
        3 -> if (!(can == CAN[7] && chi == CHI[9])) return 0
        else -> return 0
    }

    return 1
}

fun Lunar.tuKi(truc: Int): Int {
    // Compared by reference with the CHI entry
    if (chi !== CHI[0])
        return 0

    // Reached only when chi is the very CHI[0] instance, so a chi with equal content held in a
    // separate object has already returned 0.
    when (truc) {
        0 -> if (can != CAN[0]) return 0
        1 -> if (can != CAN[2]) return 0
        2 -> if (can != CAN[6]) return 0
        3 -> if (can != CAN[8]) return 0
        else -> return 0
    }

    return 1
}

fun Lunar.tuCung(truc: Int): Int {
    // Compared by reference with the CHI entry
    if (chi === CHI[11]) {
        // The can indices are one above those in tuKi, and the chi must be the CHI[11] instance.
        when (truc) {
            0 -> if (can != CAN[1]) return 0
            1 -> if (can != CAN[3]) return 0
            2 -> if (can != CAN[7]) return 0
            3 -> if (can != CAN[9]) return 0
            else -> return 0
        }
    } else {
        return 0
    }

    return 1
}

// Returns truc + 1 when the day matches the pairs for that truc, else 0
fun Lunar.batLong7Dieu9Ho6Xa(truc: Int): Int {
    // Without an else branch, truc outside 0 to 3 and non-matching days fall through to 0. For
    // example, truc 2 with CAN[6] and CHI[0] returns 3.
    when (truc) {
        0 -> {
            if ((can == CAN[0] && chi == CHI[0]) ||
                (can == CAN[1] && chi == CHI[11])
            ) return 1
        }

        1 -> {
            if ((can == CAN[2] && chi == CHI[0]) ||
                (can == CAN[3] && chi == CHI[11])
            ) return 2
        }

        2 -> {
            if ((can == CAN[6] && chi == CHI[0]) ||
                (can == CAN[7] && chi == CHI[11])
            ) return 3
        }

        3 -> {
            if ((can == CAN[8] && chi == CHI[0]) ||
                (can == CAN[9] && chi == CHI[11])
            ) return 4
        }

    }

    return 0
}

fun Lunar.tuPhe(truc: Int): Int {
    when (truc) {
        0 -> if (!((can == CAN[7] && chi == CHI[9]) || (can == CAN[6] && chi == CHI[8]))) return 0
        1 -> if (!((can == CAN[9] && chi == CHI[11]) || (can == CAN[8] && chi == CHI[0]))) return 0
        2 -> if (!((can == CAN[1] && chi == CHI[3]) || (can == CAN[0] && chi == CHI[2]))) return 0
        3 -> if (!((can == CAN[3] && chi == CHI[5]) || (can == CAN[2] && chi == CHI[6]))) return 0
        else -> return 0
    }

    return 1
}

fun Lunar.nguHu(truc: Int): Int {
    when (truc) {
        // Can is ignored here. Each truc accepts three chi that are four apart mod 12; for truc 0
        // that is 5, 9 and 1.
        0 -> if (!(chi == CHI[5] || chi == CHI[9] || chi == CHI[1])) return 0
        1 -> if (!(chi == CHI[8] || chi == CHI[0] || chi == CHI[4])) return 0
        2 -> if (!(chi == CHI[11] || chi == CHI[3] || chi == CHI[7])) return 0
        3 -> if (!(chi == CHI[2] || chi == CHI[6] || chi == CHI[10])) return 0
        else -> return 0
    }

    return 1
}

fun Lunar.loBanSat(truc: Int): Int {
    when (truc) {
        // The expected chi index is truc * 3, so truc 3 needs CHI[9].
        0 -> if (chi != CHI[0]) return 0
        1 -> if (chi != CHI[3]) return 0
        2 -> if (chi != CHI[6]) return 0
        3 -> if (chi != CHI[9]) return 0
        else -> return 0
    }
    return 1
}

fun Lunar.tamTang(truc: Int): Int {
    when (truc) {
        // The expected chi index is (truc * 3 + 4) mod 12, so truc 3 wraps to CHI[1].
        0 -> if (chi != CHI[4]) return 0
        1 -> if (chi != CHI[7]) return 0
        2 -> if (chi != CHI[10]) return 0
        3 -> if (chi != CHI[1]) return 0
        else -> return 0
    }
    return 1
}
