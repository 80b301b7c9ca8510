package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Calendar-rule checks written as extension functions on Lunar. Most of them
// test a lunar date against a fixed table of stem and branch pairs, or a fixed
// list of days, and return 1 when the date matches and 0 otherwise.
fun Lunar.keHoan(): Int = if (can==CAN[3] && chi == CHI[3] ||
    can==CAN[0] && chi == CHI[10] ||
    can==CAN[7] && chi == CHI[1] ||
    can==CAN[4] && chi == CHI[0] ||
    can==CAN[1] && chi == CHI[7] ||
    can==CAN[8] && chi == CHI[2] ||
    can==CAN[1] && chi == CHI[9] ||
    can==CAN[2] && chi == CHI[4] ||
    can==CAN[9] && chi == CHI[9])1 else 0

fun Lunar.thamBenh(): Int = if (can==CAN[8] && chi == CHI[2] ||
    can==CAN[8] && chi == CHI[6] ||
    can==CAN[6] && chi == CHI[6] ||
    can==CAN[0] && chi == CHI[2] ||
    can==CAN[1] && chi == CHI[3] ||
    can==CAN[5] && chi == CHI[3])1 else 0

/**
 * Days 1, 9, 17 and 25 are eight days apart, and the same days match in every month.
 */
fun Lunar.hoanhThienChuTuoc(): Int = if (day == 1 ||
    day == 9 || day == 17 || day == 25)1 else 0

fun Lunar.chuyenNhat(): Int = if (can==CAN[0] && chi == CHI[2] ||
    can==CAN[1] && chi == CHI[3] ||
    can==CAN[3] && chi == CHI[5] ||
    can==CAN[2] && chi == CHI[6] ||
    can==CAN[6] && chi == CHI[8] ||
    can==CAN[7] && chi == CHI[9] ||
    can==CAN[9] && chi == CHI[11] ||
    can==CAN[8] && chi == CHI[0] ||
    can==CAN[4] && chi == CHI[4] ||
    can==CAN[4] && chi == CHI[10] ||
    can==CAN[5] && chi == CHI[1] ||
    can==CAN[5] && chi == CHI[7])1 else 0

fun Lunar.phatNhat(): Int = if (can==CAN[6] && chi == CHI[6] ||
    can==CAN[7] && chi == CHI[5] ||
    can==CAN[2] && chi == CHI[0] ||
    can==CAN[4] && chi == CHI[2] ||
    can==CAN[5] && chi == CHI[3] ||
    can==CAN[9] && chi == CHI[7] ||
    can==CAN[9] && chi == CHI[1] ||
    can==CAN[0] && chi == CHI[8] ||
    can==CAN[1] && chi == CHI[0] ||
    can==CAN[3] && chi == CHI[11] ||
    can==CAN[8] && chi == CHI[4] ||
    can==CAN[8] && chi == CHI[10])1 else 0

/**
 * Only months 2, 5, 8 and 11 have a TietKhi target; it is compared with dd. Every other month
 * gives 0, which matches only when dd is 0.
 */
fun Lunar.tuLap(): Int = when (month) {
    2->TietKhi(year,2)
    5->TietKhi(year,8)
    8->TietKhi(year,14)
    11->TietKhi(year,20)
    else->0
}.run { if (this == dd)1 else 0}

/**
 * Returns null rather than 0 for a month outside 1..12. The lists are not sorted, as month 7
 * shows.
 */
fun Lunar.tieuKhongVong(): List<Int>? = when (month) {
    1-> listOf(1,10,18)
    2-> listOf(1,9,17)
    3-> listOf(8,16,24)
    4-> listOf(3,15,23)
    5-> listOf(6,14,22)
    6-> listOf(5,13,29)
    7-> listOf(12,20,2)
    8-> listOf(3,11,19)
    9-> listOf(2,10,26)
    10-> listOf(9,17,25)
    11-> listOf(2,16,24)
    12-> listOf(7,15,23)
    else->null
}

/**
 * Months 8 and 9 each match two days. A month outside 1..12 yields 0.
 */
fun Lunar.truongTinh(): Int = when (month) {
    1->if (day==7)1  else 0
    2->if (day==4)1  else 0
    3->if (day==1)1  else 0
    4->if (day==9)1  else 0
    5->if (day==15)1  else 0
    6->if (day==10)1  else 0
    7->if (day==8)1  else 0
    8->if (day==2||day==5)1  else 0
    9->if (day==3||day==4)1  else 0
    10->if (day==1)1  else 0
    11->if (day==12)1  else 0
    12->if (day==9)1  else 0
    else->0
}

fun Lunar.doanTinh(): Int = when (month) {
    1->if (day==21)1  else 0
    2->if (day==19)1  else 0
    3->if (day==16)1  else 0
    4->if (day==25)1  else 0
    5->if (day==25)1  else 0
    6->if (day==20)1  else 0
    7->if (day==22)1  else 0
    8->if (day==18||day==19)1  else 0
    9->if (day==16||day==17)1  else 0
    10->if (day==14)1  else 0
    11->if (day==22)1  else 0
    12->if (day==25)1  else 0
    else->0
}

/**
 * The month parameter shadows the receiver's own month, so callers choose which month numbering to
 * test. The branch steps one place per month: month n matches CHI[(n + 8) % 12], so month 4
 * matches CHI[0].
 */
fun Lunar.batToa(month: Int): Int = when (month) {
    1->if (chi==CHI[9])1  else 0
    2->if (chi==CHI[10])1  else 0
    3->if (chi==CHI[11])1  else 0
    4->if (chi==CHI[0])1  else 0
    5->if (chi==CHI[1])1  else 0
    6->if (chi==CHI[2])1  else 0
    7->if (chi==CHI[3])1  else 0
    8->if (chi==CHI[4])1  else 0
    9->if (chi==CHI[5])1  else 0
    10->if (chi==CHI[6])1  else 0
    11->if (chi==CHI[7])1  else 0
    12->if (chi==CHI[8])1  else 0
    else->0
}

fun Lunar.bangTieuNgoaGiai(): Int = 0
