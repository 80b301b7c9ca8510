package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Checks for inauspicious days: each returns 1 when the lunar date matches, else 0.

// Matches when the day officer at index truc is "Thu" and the day branch is CHI[(tu + 10) % 12].
fun Lunar.thuNhatDiaPha(tu: Int, truc: Int): Int {
    // tu must be non-negative, because Kotlin's % keeps the sign and a negative tu would give a
    // negative index and throw. For example, tu = 3 gives CHI[1]. truc must be a valid index into
    // TRUC12.
    val chiCuaTu = CHI[(tu + 10) % 12]
    return if (TRUC12[truc] == "Thu" && chi == chiCuaTu) 1 else 0
}

// Matches when the day officer at index truc is "Bình" and the day branch is CHI[(tu + 4) % 12].
fun Lunar.tuThan(tu: Int, truc: Int): Int {
    // This uses the same rule with an offset of 4. For example, tu = 9 gives CHI[1].
    val chiCuaTu = CHI[(tu + 4) % 12]
    return if (TRUC12[truc] == "Bình" && chi == chiCuaTu) 1 else 0
}

// Matches when the day officer at index truc is "Nguy" and the day branch is CHI[(tu + 8) % 12].
fun Lunar.tuHu(tu: Int, truc: Int): Int {
    // This uses the same rule with an offset of 8. For example, tu = 5 gives CHI[1].
    val chiCuaTu = CHI[(tu + 8) % 12]
    return if (TRUC12[truc] == "Nguy" && chi == chiCuaTu) 1 else 0
}

// Picks one stem-branch pair per month from the year's stem group, and matches the day against it.
fun Lunar.dietMon(thang: Int): Int {
    // A group value outside 0..9 reaches the outer else and returns 0. A month outside 1..12 also
    // returns 0.
    return when (TueCanVi(year)) {
        // Each group joins two values five apart. Every month keeps the same branch in all groups,
        // and only the stem moves, by two per group. Month 1 uses CAN[5], CAN[7], CAN[9], CAN[1]
        // and CAN[3] in turn.
        0, 5 -> when (thang) {
            // In every pair the stem and branch indices have the same parity, so each pair names a
            // day that occurs in the 60-day cycle.
            1 -> if (can == CAN[5] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[2] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[7] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[2] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[9] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[4] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[1] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[6] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[3] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[8] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[3] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[0] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        1, 6 -> when (thang) {
            1 -> if (can == CAN[7] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[4] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[9] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[4] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[1] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[6] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[3] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[8] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[5] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[0] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[5] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[2] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        2, 7 -> when (thang) {
            1 -> if (can == CAN[9] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[6] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[1] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[6] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[3] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[8] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[5] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[0] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[7] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[2] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[7] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[4] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        3, 8 -> when (thang) {
            1 -> if (can == CAN[1] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[8] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[3] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[8] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[5] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[0] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[7] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[2] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[9] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[4] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[9] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[6] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        4, 9 -> when (thang) {
            1 -> if (can == CAN[3] && chi == CHI[5]) 1 else 0
            2 -> if (can == CAN[0] && chi == CHI[0]) 1 else 0
            3 -> if (can == CAN[5] && chi == CHI[7]) 1 else 0
            4 -> if (can == CAN[0] && chi == CHI[2]) 1 else 0
            5 -> if (can == CAN[7] && chi == CHI[9]) 1 else 0
            6 -> if (can == CAN[2] && chi == CHI[4]) 1 else 0
            7 -> if (can == CAN[9] && chi == CHI[11]) 1 else 0
            8 -> if (can == CAN[4] && chi == CHI[6]) 1 else 0
            9 -> if (can == CAN[1] && chi == CHI[1]) 1 else 0
            10 -> if (can == CAN[6] && chi == CHI[8]) 1 else 0
            11 -> if (can == CAN[1] && chi == CHI[3]) 1 else 0
            12 -> if (can == CAN[8] && chi == CHI[10]) 1 else 0
            else -> 0
        }

        else -> 0
    }
}
