package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Lunar-date tests that compare a date's can, chi and day against the CAN and CHI tables.
// Each returns 1 when the date matches, else 0.

// ========== Ngày Tốt ==========

fun Lunar.tueDuc(): Int {
    // Each Tuế Đức case covers two nc values five apart. Any nc outside 0..9 gives 0.
    return when (nc) {
        0, 5 -> {
            if (can == CAN[0]) 1 else 0
        }
        1, 6 -> {
            if (can == CAN[6]) 1 else 0
        }
        2, 7 -> {
            if (can == CAN[2]) 1 else 0
        }
        3, 8 -> {
            if (can == CAN[8]) 1 else 0
        }
        4, 9 -> {
            if (can == CAN[4]) 1 else 0
        }
        else -> 0
    }
}

fun Lunar.tueDucHop(): Int {
    // For the same nc, the CAN index here is always tueDuc's index plus 5, mod 10. For example, nc
    // 1 gives tueDuc CAN[6] and here CAN[(6 + 5) % 10] = CAN[1].
    return when (nc) {
        0, 5 -> {
            if (can == CAN[5]) 1 else 0
        }
        1, 6 -> {
            if (can == CAN[1]) 1 else 0
        }
        2, 7 -> {
            if (can == CAN[7]) 1 else 0
        }
        3, 8 -> {
            if (can == CAN[3]) 1 else 0
        }
        4, 9 -> {
            if (can == CAN[9]) 1 else 0
        }
        else -> 0
    }
}

fun Lunar.tueLoc(): Int {
    // Every nc has its own case, and two pairs repeat a target: nc 2 and 4 both match CHI[5], and
    // nc 3 and 5 both match CHI[6].
    return when (nc) {
        0 -> {
            if (chi == CHI[2]) 1 else 0
        }
        1 -> {
            if (chi == CHI[3]) 1 else 0
        }
        2 -> {
            if (chi == CHI[5]) 1 else 0
        }
        3 -> {
            if (chi == CHI[6]) 1 else 0
        }
        4 -> {
            if (chi == CHI[5]) 1 else 0
        }
        5 -> {
            if (chi == CHI[6]) 1 else 0
        }
        6 -> {
            if (chi == CHI[8]) 1 else 0
        }
        7 -> {
            if (chi == CHI[9]) 1 else 0
        }
        8 -> {
            if (chi == CHI[11]) 1 else 0
        }
        9 -> {
            if (chi == CHI[0]) 1 else 0
        }
        else -> 0
    }
}

// Compares by identity, not by content.
fun Lunar.manDuc(t: Int): Int {
    // Only t in 1..12 can match. The CHI index alternates +5 and -3 mod 12 from one t to the next,
    // e.g. 6, 11, 8, 1.
    return when (t) {
        1  -> if (chi === CHI[6]) 1 else 0
        2  -> if (chi === CHI[11]) 1 else 0
        3  -> if (chi === CHI[8]) 1 else 0
        4  -> if (chi === CHI[1]) 1 else 0
        5  -> if (chi === CHI[10]) 1 else 0
        6  -> if (chi === CHI[3]) 1 else 0
        7  -> if (chi === CHI[0]) 1 else 0
        8  -> if (chi === CHI[5]) 1 else 0
        9  -> if (chi === CHI[2]) 1 else 0
        10 -> if (chi === CHI[7]) 1 else 0
        11 -> if (chi === CHI[4]) 1 else 0
        12 -> if (chi === CHI[9]) 1 else 0
        else -> 0
    }
}

fun Lunar.truThan(): Int {
    return if (chi == CHI[8] || chi == CHI[9]) 1 else 0
}

fun Lunar.uViTinh(t: Int): Int {
    // For each t, the CHI index is manDuc's plus 5, mod 12. For example, t 2 gives (11 + 5) % 12 =
    // 4. Unlike manDuc, this compares by content.
    return when (t) {
        1  -> if (chi == CHI[11]) 1 else 0
        2  -> if (chi == CHI[4]) 1 else 0
        3  -> if (chi == CHI[1]) 1 else 0
        4  -> if (chi == CHI[6]) 1 else 0
        5  -> if (chi == CHI[3]) 1 else 0
        6  -> if (chi == CHI[8]) 1 else 0
        7  -> if (chi == CHI[5]) 1 else 0
        8  -> if (chi == CHI[10]) 1 else 0
        9  -> if (chi == CHI[7]) 1 else 0
        10 -> if (chi == CHI[0]) 1 else 0
        11 -> if (chi == CHI[9]) 1 else 0
        12 -> if (chi == CHI[2]) 1 else 0
        else -> 0
    }
}

fun Lunar.daiHongSa(i: Int): Int {
    // Only i in 0..3 can match.
    return when(i) {
        0 -> if (chi == CHI[0] || chi == CHI[1]) 1 else 0
        1 -> if (chi == CHI[4] || chi == CHI[5]) 1 else 0
        2 -> if (chi == CHI[6] || chi == CHI[7]) 1 else 0
        3 -> if (chi == CHI[8] || chi == CHI[10]) 1 else 0
        else -> 0
    }
}

fun Lunar.nguDeSinh(): Int {
    return if ((can == CAN[0] && chi == CHI[0])
        || (can == CAN[0] && chi == CHI[4])
        || (can == CAN[4] && chi == CHI[0])
        || (can == CAN[8] && chi == CHI[4])
        || (can == CAN[8] && chi == CHI[0])
    ) 1 else 0
}

fun Lunar.laThienDaiTien(): Int {
    // Only the listed even days can match. Every other day gives 0.
    return when (day) {
        2 -> {
            if (chi == CHI[8]) 1 else 0
        }
        4 -> {
            if (chi == CHI[11]) 1 else 0
        }
        6 -> {
            if (chi == CHI[0]) 1 else 0
        }
        8 -> {
            if (chi == CHI[3]) 1 else 0
        }
        12 -> {
            if (chi == CHI[7]) 1 else 0
        }
        16 -> {
            if (chi == CHI[4]) 1 else 0
        }
        18 -> {
            if (chi == CHI[10]) 1 else 0
        }
        20 -> {
            if (chi == CHI[1]) 1 else 0
        }
        22 -> {
            if (chi == CHI[5]) 1 else 0
        }
        24 -> {
            if (chi == CHI[2]) 1 else 0
        }
        26 -> {
            if (chi == CHI[6]) 1 else 0
        }
        28 -> {
            if (chi == CHI[9]) 1 else 0
        }
        else -> 0
    }
}

fun Lunar.hoiDong(): Int {
    return if ((can == CAN[0] && chi == CHI[0])
        || (can == CAN[0] && chi == CHI[8])
        || (can == CAN[1] && chi == CHI[9])
        || (can == CAN[2] && chi == CHI[2])
        || (can == CAN[2] && chi == CHI[8])
        || (can == CAN[4] && chi == CHI[2])
        || (can == CAN[5] && chi == CHI[3])
        || (can == CAN[7] && chi == CHI[9])
        || (can == CAN[9] && chi == CHI[9])
    ) 1 else 0
}
