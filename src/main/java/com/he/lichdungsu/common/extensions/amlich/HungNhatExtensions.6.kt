package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Lunar-date checks that compare a date's can and chi with fixed can-chi values for a given
// lunar month; each returns 1 when the date matches and 0 otherwise.

fun Lunar.quaTu(monthLunar: Int): Int = when (monthLunar) {
    // Month 12 groups with 1 and 2. Each later group moves the chi index on by 3, wrapping: 10, 1,
    // 4, 7.
    1, 2, 12 -> if (this.chi == CHI[10]) 1 else 0
    3, 4, 5 -> if (this.chi == CHI[1]) 1 else 0
    6, 7, 8 -> if (this.chi == CHI[4]) 1 else 0
    9, 10, 11 -> if (this.chi == CHI[7]) 1 else 0
    else -> 0
}

fun Lunar.toiChi(monthLunar: Int): Int = when (monthLunar) {
    // Odd months step through CHI[6] to CHI[11] and even months through CHI[0] to CHI[5]. Months
    // outside 1..12 return 0.
    1 -> if (this.chi == CHI[6]) 1 else 0
    2 -> if (this.chi == CHI[0]) 1 else 0
    3 -> if (this.chi == CHI[7]) 1 else 0
    4 -> if (this.chi == CHI[1]) 1 else 0
    5 -> if (this.chi == CHI[8]) 1 else 0
    6 -> if (this.chi == CHI[2]) 1 else 0
    7 -> if (this.chi == CHI[9]) 1 else 0
    8 -> if (this.chi == CHI[3]) 1 else 0
    9 -> if (this.chi == CHI[10]) 1 else 0
    10 -> if (this.chi == CHI[4]) 1 else 0
    11 -> if (this.chi == CHI[11]) 1 else 0
    12 -> if (this.chi == CHI[5]) 1 else 0
    else -> 0
}

// The matching days depend on the year's TueCanVi group.
fun Lunar.voLoc(monthLunar: Int): Int = when (this.year.TueCanVi()) {
    // TueCanVi results 3, 5 and 8 have no case, so those years always return 0. A match needs
    // month, can and chi together.
    0, 4 -> {
        when {
            monthLunar == 3 && can == CAN[4] && chi == CHI[10] -> 1
            monthLunar == 7 && can == CAN[9] && chi == CHI[11] -> 1
            monthLunar == 10 && can == CAN[2] && chi == CHI[8] -> 1
            monthLunar == 11 && can == CAN[3] && chi == CHI[11] -> 1
            else -> 0
        }
    }
    1, 6 -> {
        when {
            monthLunar == 4 && can == CAN[8] && chi == CHI[8] -> 1
            monthLunar == 9 && can == CAN[1] && chi == CHI[5] -> 1
            else -> 0
        }
    }
    2, 7 -> {
        when {
            monthLunar == 3 && can == CAN[7] && chi == CHI[5] -> 1
            monthLunar == 9 && can == CAN[6] && chi == CHI[4] -> 1
            monthLunar == 10 && can == CAN[0] && chi == CHI[4] -> 1
            else -> 0
        }
    }
    9 -> {
        when {
            monthLunar == 6 && can == CAN[4] && chi == CHI[1] -> 1
            else -> 0
        }
    }
    else -> 0
}
