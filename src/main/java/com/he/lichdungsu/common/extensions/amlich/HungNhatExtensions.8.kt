package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// The functions here test a lunar day's branch and its truc against lucky and unlucky
// day patterns, returning 1 when a pattern applies and 0 otherwise.
// Members used from the rest of the file or elsewhere:
//   val Lunar.chi: String
//   val CHI: List<String>   (top-level, CanChiExtensions)
//   val TRUC12: List<String> (top-level, AppExtensions)
fun Lunar.thienHung(thangAL: Int, truc : Int): Int {
    // The truc test comes first, so the branch comparison runs only for a Thành day. Month m
    // checks CHI[(m + 9) % 12]: month 3 gives index 0, and month 1 gives 10.
    return if (TRUC12[truc]=="Thành" && this.chi + "" ==CHI[(thangAL + 9)%12]) 1 else 0
}

fun Lunar.huyetChi(thangAL: Int, truc : Int): Int {
    // (thangAL + 12) % 12 equals thangAL % 12, so month 12 checks CHI[0] and month 1 checks
    // CHI[1].
    return if (TRUC12[truc]=="Bế" && this.chi + "" ==CHI[(thangAL + 12)%12]) 1 else 0
}

/**
 * Months six apart share one truc. The checks compare against TRUC12's literal names, so renaming
 * an entry there makes the match fail silently.
 */
fun Lunar.diaTac(thangAL: Int, truc : Int): Int{
    // TRUC12 is only read inside a matched branch, so a month outside 1..12 returns 0 without
    // checking truc. A truc outside TRUC12's range throws only when the month matches a branch.
    when (thangAL) {
        6, 12 -> {
            if (TRUC12[truc]=="Bế") {

                return 1
            }
        }
        2, 8 -> {
            if (TRUC12[truc]=="Thu") {

                return 1
            }
        }
        3, 9 -> {
            if (TRUC12[truc]=="Nguy") {

                return 1
            }
        }
        4, 10 -> {
            if (TRUC12[truc]=="Chấp") {

                return 1
            }
        }
        5, 11 -> {
            if (TRUC12[truc]=="Bình") {

                return 1
            }
        }
        1, 7 -> {
            if (TRUC12[truc]=="Khai") {

                return 1
            }
        }
    }

    return 0
}

fun Lunar.thienOn(thangAL: Int, truc : Int): Int{
    // Months 6, 8 and 9 have no branch here, so this function always returns 0 for them.
    when (thangAL) {
        3, 5, 10 -> {
            if (TRUC12[truc]=="Kiến") {

                return 1
            }
        }
        1 -> {
            if (TRUC12[truc]=="Chấp") {

                return 1
            }
        }
        7, 11 -> {
            if (TRUC12[truc]=="Trừ") {

                return 1
            }
        }

        4 -> {
            if (TRUC12[truc]=="Thu") {

                return 1
            }
        }
        2 -> {
            if (TRUC12[truc]=="Nguy") {

                return 1
            }
        }
        12 -> {
            if (TRUC12[truc]=="Mãn") {

                return 1
            }
        }
    }

    return 0
}

/**
 * Every month from 1 to 12 has a branch, so only the truc decides the result within that range.
 */
fun Lunar.phiLiem(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1, 5, 6, 7, 11, 12 -> {
            if (TRUC12[truc]=="Thành") {

                return 1
            }
        }
        2, 3, 4, 8, 9, 10 -> {
            if (TRUC12[truc]=="Mãn") {

                return 1
            }
        }

    }
    return 0
}


/**
 * The twelve indices 2, 6, 10, 5, 9, 1, 8, 0, 4, 11, 3, 7 use each branch exactly once. So in
 * months 1..12 exactly one branch in twelve returns 1.
 */
fun Lunar.lucBatThanh(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[6]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[9]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[8]) {
                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[4]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[3]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[7]) {

                return 1
            }
        }
    }
    return 0
}

/**
 * Odd months m map to CHI[(m - 1) / 2 + 5], so month 1 gives 5 and month 11 gives 10. Even months
 * map to CHI[(m / 2 + 10) % 12], so month 2 gives 11 and month 12 gives 4. Each branch is used
 * once.
 */
fun Lunar.longHo(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[6]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[8]) {

                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[9]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[3]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[10]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[4]) {

                return 1
            }
        }
    }
    return 0
}

/**
 * For each month, the first branch index is the same as longHo's and the second is the next one
 * modulo 12. For example, month 2 checks CHI[11] and CHI[0].
 */
fun Lunar.thienDiaTranhHung(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[5] || this.chi + "" ==CHI[6]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[11]|| this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[6]|| this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[0]|| this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[7]|| this.chi + "" ==CHI[8]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[1]|| this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[8]|| this.chi + "" ==CHI[9]) {

                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[3]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[9]|| this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[3]|| this.chi + "" ==CHI[4]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[10]|| this.chi + "" ==CHI[11]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[4]|| this.chi + "" ==CHI[5]) {

                return 1
            }
        }
    }
    return 0
}

/**
 * One branch can appear in several months. CHI[2] is checked in months 3, 4, 6 and 7.
 */
fun Lunar.daiTieuKhoc(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1 -> {
            if (this.chi + "" ==CHI[0]|| this.chi + "" ==CHI[9]) {

                return 1
            }
        }
        2 -> {
            if (this.chi + "" ==CHI[1]|| this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        3 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        4 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        5 -> {
            if (this.chi + "" ==CHI[4]|| this.chi + "" ==CHI[1]) {

                return 1
            }
        }
        6 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        7 -> {
            if (this.chi + "" ==CHI[2]|| this.chi + "" ==CHI[6]) {

                return 1
            }
        }

        8 -> {
            if (this.chi + "" ==CHI[7]|| this.chi + "" ==CHI[4]) {

                return 1
            }
        }
        9 -> {
            if (this.chi + "" ==CHI[8]|| this.chi + "" ==CHI[7]) {

                return 1
            }
        }
        10 -> {
            if (this.chi + "" ==CHI[8]|| this.chi + "" ==CHI[5]) {

                return 1
            }
        }
        11 -> {
            if (this.chi + "" ==CHI[10]|| this.chi + "" ==CHI[11]) {

                return 1
            }
        }

        12 -> {
            if (this.chi + "" ==CHI[11]|| this.chi + "" ==CHI[8]) {

                return 1
            }
        }
    }
    return 0
}

/**
 * Month m matches CHI[(2m + 6) % 12], so months six apart share a branch. For example, months 3
 * and 9 both give 24 % 12 = 0.
 */
fun Lunar.phaBai(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1, 7 -> {
            if (this.chi + "" ==CHI[8]) {

                return 1
            }
        }
        2, 8 -> {
            if (this.chi + "" ==CHI[10]) {

                return 1
            }
        }
        3, 9 -> {
            if (this.chi + "" ==CHI[0]) {

                return 1
            }
        }
        4, 10 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        5, 11 -> {
            if (this.chi + "" ==CHI[4]) {

                return 1
            }
        }

        6, 12 -> {
            if (this.chi + "" ==CHI[6]) {

                return 1
            }
        }
    }
    return 0
}

/**
 * Months four apart share one branch. An empty or unmatched month falls through to 0.
 */
fun Lunar.loiCong(thangAL: Int, truc : Int): Int{
    when (thangAL) {
        1, 5, 9 -> {
            if (this.chi + "" ==CHI[2]) {

                return 1
            }
        }
        2, 6, 10 -> {
            if (this.chi + "" ==CHI[11]) {

                return 1
            }
        }
        3, 7, 11 -> {
            if (this.chi + "" ==CHI[5]) {

                return 1
            }
        }

        4, 8, 12 -> {
            if (this.chi + "" ==CHI[8]) {

                return 1
            }
        }
    }
    return 0
}
