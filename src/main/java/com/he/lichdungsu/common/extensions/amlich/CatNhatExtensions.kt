/*
 * Decides which auspicious day-stars apply to a lunar date. Each extension on Lunar compares the
 * date's stem and branch against CAN and CHI entries and yields an Int flag. The stem and branch
 * come either from the receiver's can and chi properties or from ThienCan(dd) and DiaChi(dd). The
 * entries are chosen by a month number 1..12, a season index 0..3, a TRUC12 entry or a fixed list
 * of pairs. thangTiet derives the month from a Calendar's solar stem-branch, and thuCatThan turns
 * it into a season, runs the whole set of checks with the right argument for each, and keeps the
 * names whose flag is nonzero. Checks built on a when with an else branch or a trailing return 0
 * give 0 for selectors outside their cases, while the layNCV- and TRUC12-based ones index into
 * lists and can throw instead.
 */
package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar
import java.util.Calendar

// Good-star checks for a lunar day: each returns 1 when the day's heavenly stem or earthly
// branch matches the star's rule, else 0.

fun Lunar.thienAn(): Int {
    // thienAn takes no month or season: its fifteen stem-branch pairs are fixed, so the result
    // depends only on what ThienCan(dd) and DiaChi(dd) give for this date.
    val dayCan = ThienCan(dd)
    val dayChi = DiaChi(dd)
    // Each parenthesised clause is true unless the date equals that one pair, so the whole
    // conjunction is true only when no pair matches, and the ternary then yields 0. A match on any
    // single pair, e.g. CAN[5] with CHI[9], makes it 1. Stems CAN[5] to CAN[9] each appear twice,
    // with two different branches.
    return if ((dayCan != CAN[0] || dayChi != CHI[0])
        && (dayCan != CAN[1] || dayChi != CHI[1])
        && (dayCan != CAN[2] || dayChi != CHI[2])
        && (dayCan != CAN[3] || dayChi != CHI[3])
        && (dayCan != CAN[4] || dayChi != CHI[4])
        && (dayCan != CAN[5] || dayChi != CHI[3])
        && (dayCan != CAN[6] || dayChi != CHI[4])
        && (dayCan != CAN[7] || dayChi != CHI[5])
        && (dayCan != CAN[8] || dayChi != CHI[6])
        && (dayCan != CAN[9] || dayChi != CHI[7])
        && (dayCan != CAN[5] || dayChi != CHI[9])
        && (dayCan != CAN[6] || dayChi != CHI[10])
        && (dayCan != CAN[7] || dayChi != CHI[11])
        && (dayCan != CAN[8] || dayChi != CHI[0])
        && (dayCan != CAN[9] || dayChi != CHI[1])
    ) 0 else 1
}

/**
 * mode is the season index 0..3 that thuCatThan derives from the tiết month; each season names a
 * pair of adjacent stems, and any other mode counts as not matched.
 */
fun Lunar.thienQuy(mode: Int): Int {
    val dayCan = ThienCan(dd)
    // notMatched is inverted at the return, so true here means 0; season 2 with a day stem of
    // CAN[7] gives false and thus 1.
    val notMatched = when (mode) {
        0 -> dayCan != CAN[0] && dayCan != CAN[1]
        1 -> dayCan != CAN[2] && dayCan != CAN[3]
        2 -> dayCan != CAN[6] && dayCan != CAN[7]
        3 -> dayCan != CAN[8] && dayCan != CAN[9]
        else -> true
    }
    return if (notMatched) 0 else 1
}

/**
 * Same inverted-flag shape as thienQuy with a shifted table: in season 1 the day stem must be
 * CAN[4] or CAN[5], and modes outside 0..3 give 0.
 */
fun Lunar.tuTuong(mode: Int): Int {
    val dayCan = ThienCan(dd)
    val notMatched = when (mode) {
        0 -> dayCan != CAN[2] && dayCan != CAN[3]
        1 -> dayCan != CAN[4] && dayCan != CAN[5]
        2 -> dayCan != CAN[8] && dayCan != CAN[9]
        3 -> dayCan != CAN[0] && dayCan != CAN[1]
        else -> true
    }
    return if (notMatched) 0 else 1
}

/**
 * Season-indexed stem check; seasons 0 and 2 both accept CAN[4] and differ only in their second
 * stem, CAN[2] versus CAN[8].
 */
fun Lunar.thienXa(mode: Int): Int {
    val dayCan = ThienCan(dd)
    val notMatched = when (mode) {
        0 -> dayCan != CAN[4] && dayCan != CAN[2]
        1 -> dayCan != CAN[0] && dayCan != CAN[6]
        2 -> dayCan != CAN[4] && dayCan != CAN[8]
        3 -> dayCan != CAN[0] && dayCan != CAN[0]
        else -> true
    }
    return if (notMatched) 0 else 1
}

/**
 * Unlike the three season checks above, this one tests the day branch from DiaChi(dd), and season
 * 2 accepts four branches instead of two.
 */
fun Lunar.mauThuong(mode: Int): Int {
    val dayChi = DiaChi(dd)
    val notMatched = when (mode) {
        0 -> dayChi != CHI[0] && dayChi != CHI[11]
        1 -> dayChi != CHI[2] && dayChi != CHI[3]
        2 -> dayChi != CHI[4] && dayChi != CHI[10] && dayChi != CHI[1] && dayChi != CHI[7]
        3 -> dayChi != CHI[8] && dayChi != CHI[9]
        else -> true
    }
    return if (notMatched) 0 else 1
}

/**
 * mode is the month 1..12. Each two consecutive months share one branch, stepping two indexes from
 * CHI[8]: months 1-2 need CHI[8], months 5-6 wrap to CHI[0] and months 11-12 need CHI[6]. A
 * non-matching branch falls out of the when to the final return 0, as does any mode outside 1..12.
 */
fun Lunar.giaiThan(mode: Int): Int {
    val dayChi = DiaChi(dd)
    when (mode) {
        1, 2 -> {
            if (dayChi == CHI[8]) return 1
        }
        3, 4 -> {
            if (dayChi == CHI[10]) return 1
        }
        5, 6 -> {
            if (dayChi == CHI[0]) return 1
        }
        7, 8 -> {
            if (dayChi == CHI[2]) return 1
        }
        9, 10 -> {
            if (dayChi == CHI[4]) return 1
        }
        11, 12 -> {
            if (dayChi == CHI[6]) return 1
        }
    }
    return 0
}

/**
 * Month-by-month stem lookup; months 3 and 9 both name CAN[6], and months 6 and 12 both name
 * CAN[7]. A match returns early, and everything else, including modes outside 1..12, reaches
 * return 0.
 */
fun Lunar.nguyetAn(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        1 -> {
            if (dayCan == CAN[2]) return 1
        }
        2 -> {
            if (dayCan == CAN[3]) return 1
        }
        3 -> {
            if (dayCan == CAN[6]) return 1
        }
        4 -> {
            if (dayCan == CAN[5]) return 1
        }
        5 -> {
            if (dayCan == CAN[4]) return 1
        }
        6 -> {
            if (dayCan == CAN[7]) return 1
        }
        7 -> {
            if (dayCan == CAN[8]) return 1
        }
        8 -> {
            if (dayCan == CAN[9]) return 1
        }
        9 -> {
            if (dayCan == CAN[6]) return 1
        }
        10 -> {
            if (dayCan == CAN[1]) return 1
        }
        11 -> {
            if (dayCan == CAN[0]) return 1
        }
        12 -> {
            if (dayCan == CAN[7]) return 1
        }
    }
    return 0
}

/**
 * Months are grouped by their remainder mod 4 (1/5/9, 2/6/10, 3/7/11, 4/8/12), each group naming
 * one stem; e.g. month 6 needs CAN[0].
 */
fun Lunar.nguyetDuc(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        1, 5, 9 -> {
            if (dayCan == CAN[2]) return 1
        }
        2, 6, 10 -> {
            if (dayCan == CAN[0]) return 1
        }
        3, 7, 11 -> {
            if (dayCan == CAN[8]) return 1
        }
        4, 8, 12 -> {
            if (dayCan == CAN[6]) return 1
        }
    }
    return 0
}

/**
 * Same month grouping as nguyetDuc, but it reads the receiver's can property directly instead of
 * ThienCan(dd), and each group names a different stem, e.g. month 1 needs CAN[7].
 */
fun Lunar.nguyetDucHop(mode: Int): Int {
    when (mode) {
        1, 5, 9 -> {
            if (can == CAN[7]) return 1
        }
        2, 6, 10 -> {
            if (can == CAN[5]) return 1
        }
        3, 7, 11 -> {
            if (can == CAN[3]) return 1
        }
        4, 8, 12 -> {
            if (can == CAN[1]) return 1
        }
    }
    return 0
}

/**
 * Same grouping and the same stem per group as nguyetDuc, so the two return the same value for
 * every mode.
 */
fun Lunar.nguyetDucQuiNhan(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        1, 5, 9 -> {
            if (dayCan == CAN[2]) return 1
        }
        2, 6, 10 -> {
            if (dayCan == CAN[0]) return 1
        }
        3, 7, 11 -> {
            if (dayCan == CAN[8]) return 1
        }
        4, 8, 12 -> {
            if (dayCan == CAN[6]) return 1
        }
    }
    return 0
}

/**
 * Same four month groups as nguyetDuc with stems CAN[8], CAN[6], CAN[2] and CAN[0] in group order;
 * month 11 falls in the third group and needs CAN[2].
 */
fun Lunar.nguyetKhong(mode: Int): Int {
    val dayCan = ThienCan(dd)
    when (mode) {
        1, 5, 9 -> {
            if (dayCan == CAN[8]) return 1
        }
        2, 6, 10 -> {
            if (dayCan == CAN[6]) return 1
        }
        3, 7, 11 -> {
            if (dayCan == CAN[2]) return 1
        }
        4, 8, 12 -> {
            if (dayCan == CAN[0]) return 1
        }
    }
    return 0
}

/**
 * mode is the month 1..12. Months 2, 5, 8 and 11 test the day branch, while the other eight test
 * the day stem, which is why both ThienCan(dd) and DiaChi(dd) are computed up front. Example:
 * month 5 returns 1 only when the branch is CHI[11], whatever the stem.
 */
fun Lunar.thienDuc(mode: Int): Int {
    val dayCan = ThienCan(dd)
    val dayChi = DiaChi(dd)
    when (mode) {
        1 -> {
            if (dayCan == CAN[3]) return 1
        }
        2 -> {
            if (dayChi == CHI[8]) return 1
        }
        3 -> {
            if (dayCan == CAN[8]) return 1
        }
        4 -> {
            if (dayCan == CAN[7]) return 1
        }
        5 -> {
            if (dayChi == CHI[11]) return 1
        }
        6 -> {
            if (dayCan == CAN[0]) return 1
        }
        7 -> {
            if (dayCan == CAN[9]) return 1
        }
        8 -> {
            if (dayChi == CHI[2]) return 1
        }
        9 -> {
            if (dayCan == CAN[2]) return 1
        }
        10 -> {
            if (dayCan == CAN[1]) return 1
        }
        11 -> {
            if (dayChi == CHI[5]) return 1
        }
        12 -> {
            if (dayCan == CAN[6]) return 1
        }
    }
    return 0
}

/**
 * Parallel to thienDuc: the same four months (2, 5, 8, 11) switch to a branch test, each month
 * having its own stem or branch; month 8 needs CHI[11]. The locals can and chi shadow the
 * receiver's properties of the same names inside this function.
 */
fun Lunar.thienDucHop(t: Int): Int {
    val can = ThienCan(this.dd)
    val chi = DiaChi(this.dd)

    when (t) {
        1 -> if (can == CAN[8]) return 1;
        2 -> if (chi == CHI[5]) return 1;
        3 -> if (can == CAN[3]) return 1;
        4 -> if (can == CAN[2]) return 1;
        5 -> if (chi == CHI[2]) return 1;
        6 -> if (can == CAN[5]) return 1;
        7 -> if (can == CAN[4]) return 1;
        8 -> if (chi == CHI[11]) return 1;
        9 -> if (can == CAN[7]) return 1;
        10 -> if (can == CAN[6]) return 1;
        11 -> if (chi == CHI[8]) return 1;
        12 -> if (can == CAN[1]) return 1;
    }
    return 0
}

/**
 * Its twelve cases are the same stem and branch tests as thienDuc, so the two agree for every
 * month; the locals can and chi again shadow the receiver's properties.
 */
fun  Lunar.thienDucQuiNhan(t: Int): Int {
    val can = ThienCan(this.dd);
    val chi = DiaChi(this.dd);

    when (t) {
        1 -> if (can == CAN[3]) return 1;
        2 -> if (chi == CHI[8]) return 1;
        3 -> if (can == CAN[8]) return 1;
        4 -> if (can == CAN[7]) return 1;
        5 -> if (chi == CHI[11]) return 1;
        6 -> if (can == CAN[0]) return 1;
        7 -> if (can == CAN[9]) return 1;
        8 -> if (chi == CHI[2]) return 1;
        9 -> if (can == CAN[2]) return 1;
        10 -> if (can == CAN[1]) return 1;
        11 -> if (chi == CHI[5]) return 1;
        12 -> if (can == CAN[6]) return 1;
    }
    return 0
}

/**
 * The months-mod-4 groups map to CHI[6], CHI[3], CHI[0] and CHI[9]; months outside 1..12 fall
 * through to 0.
 */
fun  Lunar.kimQuyPhuong(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 5, 9 -> if (chi == CHI[6]) return 1;
        2, 6, 10 -> if (chi == CHI[3]) return 1;
        3, 7, 11 -> if (chi == CHI[0]) return 1;
        4, 8, 12 -> if (chi == CHI[9]) return 1;
    }
    return 0
}

/**
 * Rotates an index in 0..11 forward by two, i.e. (nc + 2) % 12: 0 gives 2 and 10 gives 0.
 * Arguments outside 0..11 throw IndexOutOfBoundsException from the list lookup, and the list is
 * rebuilt on every call.
 */
fun  layNCV(nc: Int): Int {
    val canVuong =
        arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1);
    return  canVuong[nc];
 }
/**
 * t is the month 1..12, turned into the branch index i = (t + 1) % 12 through layNCV(t - 1); month
 * 1 gives i = 2. chi3Hop(CHI[i]) supplies branch indexes, and the day counts when its branch sits
 * at one of those indexes other than i. Months outside 1..12 make layNCV throw.
 */
fun  Lunar.tamHop(t: Int): Int {
    val chi = DiaChi(this.dd);

    val i = layNCV(t - 1);


    val tamHop = chi3Hop(CHI[i])

    // The month's own index is skipped, so a day whose branch equals the month's branch is not
    // counted by this loop.
    for (ii in tamHop.indices) {
        if (tamHop[ii] != i && CHI[tamHop[ii]] == chi) return 1;
    }
    return (0 until tamHop.size).find { tamHop[it] != i && CHI[tamHop[it]] == chi } ?: 0;

}
/**
 * i is a season index: 0, 1, 2 and 3 need CHI[6], CHI[4], CHI[0] and CHI[2]; any other value
 * returns 0.
 */
fun  Lunar.thoiDuc(i: Int): Int {
    val chi = DiaChi(this.dd);

    if (i == 0 && chi == CHI[6]) return 1;
    else if (i == 1 && chi == CHI[4]) return 1;
    else if (i == 2 && chi == CHI[0]) return 1;
    else if (i == 3 && chi == CHI[2]) return 1;

    return 0
}

/**
 * Independent of month and season: any day whose branch is CHI[2] or CHI[3] qualifies.
 */
fun Lunar.nguHop(): Int {
    val chi = DiaChi(this.dd);

    if (chi == CHI[2] || chi == CHI[3]) return 1;

    return 0
}

/**
 * The months-mod-4 groups map to CHI[11], CHI[2], CHI[5] and CHI[8], three indexes apart; month 7
 * falls in the third group and needs CHI[5].
 */
fun  Lunar.nguPhu(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 5, 9 -> if (chi == CHI[11]) return 1;
        2, 6, 10 -> if (chi == CHI[2]) return 1;
        3, 7, 11 -> if (chi == CHI[5]) return 1;
        4, 8, 12 -> if (chi == CHI[8]) return 1;
    }
    return 0
};

/**
 * Uses the same month-to-index shift as tamHop (month 1 gives index 2) and asks chiHop for the
 * index paired with that branch; the day matches when CHI at that index equals its branch. Months
 * outside 1..12 throw in layNCV.
 */
fun  Lunar.lucHop(t: Int): Int {
    val chi = DiaChi(this.dd);

    val i = layNCV(t - 1);
    val hop = chiHop(CHI[i])

    if (CHI[hop] == chi) return 1;
    return 0
}

/**
 * Odd months need CHI[(t + 5) % 12] and even months CHI[(t + 9) % 12]: month 7 gives CHI[0] and
 * month 4 gives CHI[1]. manDuc below uses the identical table.
 */
fun Lunar.lamNhat(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1 -> if (chi == CHI[6]) return 1;
        2 -> if (chi == CHI[11]) return 1;
        3 -> if (chi == CHI[8]) return 1;
        4 -> if (chi == CHI[1]) return 1;
        5 -> if (chi == CHI[10]) return 1;
        6 -> if (chi == CHI[3]) return 1;
        7 -> if (chi == CHI[0]) return 1;
        8 -> if (chi == CHI[5]) return 1;
        9 -> if (chi == CHI[2]) return 1;
        10 -> if (chi == CHI[7]) return 1;
        11 -> if (chi == CHI[4]) return 1;
        12 -> if (chi == CHI[9]) return 1;
    }
    return 0
}
/**
 * The month groups 1/5/9, 2/6/10, 3/7/11 and 4/8/12 need CHI[8], CHI[5], CHI[2] and CHI[11].
 */
fun  Lunar.dichMa(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 5, 9 -> if (chi == CHI[8]) return 1;
        2, 6, 10 -> if (chi == CHI[5]) return 1;
        3, 7, 11 -> if (chi == CHI[2]) return 1;
        4, 8, 12 -> if (chi == CHI[11]) return 1;
    }
    return 0
}

/**
 * Months six apart share a case, and the branch index is (2t - 2) % 12, so month 4 or 10 needs
 * CHI[6]. minhDuong, kimQuy, thienDucHD and ngocDuong below use the same pairing with other
 * offsets.
 */
fun  Lunar.thanhLong(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 7 -> if (chi == CHI[0]) return 1;
        2, 8 -> if (chi == CHI[2]) return 1;
        3, 9 -> if (chi == CHI[4]) return 1;
        4, 10 -> if (chi == CHI[6]) return 1;
        5, 11 -> if (chi == CHI[8]) return 1;
        6, 12 -> if (chi == CHI[10]) return 1;
    }
    return 0
};

/**
 * The branch index is (2t - 1) % 12, one past thanhLong's: month 6 or 12 needs CHI[11].
 */
fun  Lunar.minhDuong(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 7 -> if (chi == CHI[1]) return 1;
        2, 8 -> if (chi == CHI[3]) return 1;
        3, 9 -> if (chi == CHI[5]) return 1;
        4, 10 -> if (chi == CHI[7]) return 1;
        5, 11 -> if (chi == CHI[9]) return 1;
        6, 12 -> if (chi == CHI[11]) return 1;
    }
    return 0
}

/**
 * The branch index is (2t + 2) % 12, so month 5 or 11 wraps to CHI[0]; thienNhac further down has
 * the same table.
 */
fun  Lunar.kimQuy(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 7 -> if (chi == CHI[4]) return 1;
        2, 8 -> if (chi == CHI[6]) return 1;
        3, 9 -> if (chi == CHI[8]) return 1;
        4, 10 -> if (chi == CHI[10]) return 1;
        5, 11 -> if (chi == CHI[0]) return 1;
        6, 12 -> if (chi == CHI[2]) return 1;
    }
    return 0
}

/**
 * The branch index is (2t + 3) % 12, so month 5 or 11 wraps to CHI[1].
 */
fun  Lunar.thienDucHD(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 7 -> if (chi == CHI[5]) return 1;
        2, 8 -> if (chi == CHI[7]) return 1;
        3, 9 -> if (chi == CHI[9]) return 1;
        4, 10 -> if (chi == CHI[11]) return 1;
        5, 11 -> if (chi == CHI[1]) return 1;
        6, 12 -> if (chi == CHI[3]) return 1;
    }
    return 0
}


/**
 * The branch index is (2t + 5) % 12, so month 4 or 10 wraps to CHI[1]; thienThanh further down has
 * the same table.
 */
fun  Lunar.ngocDuong(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        1, 7 -> if (chi == CHI[7]) return 1;
        2, 8 -> if (chi == CHI[9]) return 1;
        3, 9 -> if (chi == CHI[11]) return 1;
        4, 10 -> if (chi == CHI[1]) return 1;
        5, 11 -> if (chi == CHI[3]) return 1;
        6, 12 -> if (chi == CHI[5]) return 1;
    }
    return 0
};

/**
 * t is the month 1..12. Each month block lists allowed (can, chi) pairs read from the receiver's
 * can and chi properties, not from dd. The pairs are compared with ===, so a match needs the very
 * same object held in CAN and CHI, not merely an equal value. The blocks are independent ifs: the
 * first matching pair returns 1.
 */
fun Lunar.batTuong(t: Int): Int {
    val am = this
    // cat nhat thang gieng
    if (t == 1) {
        // Month 1 accepts thirteen pairs; e.g. CAN[7] with CHI[2] qualifies, while CAN[7] with
        // CHI[0] does not.
        if (am.can === CAN[7] && am.chi === CHI[11] ||
            am.can === CAN[7] && am.chi === CHI[1] ||
            am.can === CAN[7] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[0] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[5] && am.chi === CHI[11] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[3] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[2] && am.chi === CHI[2]
        ) return 1
    }
    // cat nhat thang 2
    if (t == 2) {
        if (am.can === CAN[6] && am.chi === CHI[10] ||
            am.can === CAN[6] && am.chi === CHI[0] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[5] && am.chi === CHI[11] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[2] && am.chi === CHI[2] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[1] && am.chi === CHI[1]
        ) return 1
    }
    // cat nhat thang 3
    if (t == 3) {
        if (am.can === CAN[5] && am.chi === CHI[9] ||
            am.can === CAN[5] && am.chi === CHI[11] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[9] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[1] && am.chi === CHI[1] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[0] && am.chi === CHI[0]
        ) return 1
    }
    // cat nhat thang 4
    if (t == 4) {
        if (am.can === CAN[3] && am.chi === CHI[9] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[2] && am.chi === CHI[8] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[0] && am.chi === CHI[0] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[0]
        ) return 1
    }
    // cat nhat thang 5
    if (t == 5) {
        if (am.can === CAN[2] && am.chi === CHI[8] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[1] && am.chi === CHI[7] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[0] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[9] && am.chi === CHI[9] ||
            am.can === CAN[9] && am.chi === CHI[11]
        ) return 1
    }
    // cat nhat thang 6
    if (t == 6) {
        if (am.can === CAN[1] && am.chi === CHI[7] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[0] && am.chi === CHI[6] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[10] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[9] && am.chi === CHI[9] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[8] && am.chi === CHI[8] ||
            am.can === CAN[8] && am.chi === CHI[10]
        ) return 1
    }
    // cat nhat thang 7
    if (t == 7) {
        if (am.can === CAN[1] && am.chi === CHI[5] ||
            am.can === CAN[1] && am.chi === CHI[7] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[0] && am.chi === CHI[6] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[9] && am.chi === CHI[9] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[8] && am.chi === CHI[8]
        ) return 1
    }
    // cat nhat thang 8
    if (t == 8) {
        if (am.can === CAN[0] && am.chi === CHI[4] ||
            am.can === CAN[0] && am.chi === CHI[6] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[4] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[8] && am.chi === CHI[8] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[7] && am.chi === CHI[7]
        ) return 1
    }
    // cat nhat thang 9
    if (t == 9) {
        if (am.can === CAN[4] && am.chi === CHI[4] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[9] && am.chi === CHI[3] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[7] && am.chi === CHI[7] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[6] && am.chi === CHI[6]
        ) return 1
    }
    // cat nhat thang 10
    if (t == 10) {
        if (am.can === CAN[9] && am.chi === CHI[3] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[8] && am.chi === CHI[2] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[6] && am.chi === CHI[6] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[5] && am.chi === CHI[5]
        ) return 1
    }
    // cat nhat thang 11
    if (t == 11) {
        if (am.can === CAN[8] && am.chi === CHI[2] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[7] && am.chi === CHI[1] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[5] && am.chi === CHI[5] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[3] ||
            am.can === CAN[3] && am.chi === CHI[5]
        ) return 1
    }
    // cat nhat thang 12
    if (t == 12) {
        if (am.can === CAN[7] && am.chi === CHI[1] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[6] && am.chi === CHI[0] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[3] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[2] && am.chi === CHI[2] ||
            am.can === CAN[2] && am.chi === CHI[4]
        ) return 1
    }
    // Reached for a month with no matching pair and for any t outside 1..12.
    return 0
}

/**
 * For the months thang and thang + 6, the branch index is (2·thang + 8) % 12: month 1 or 7 gives
 * CHI[10], and month 2 or 8 wraps to CHI[0]. Other values take the else branch and yield 0.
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

/**
 * Reads the receiver's chi property rather than DiaChi(dd). Even months need CHI[thang / 2 + 2],
 * so month 8 gives CHI[6]. Odd months need CHI[(thang + 17) / 2 % 12], so month 7 gives 24 / 2 =
 * 12, which wraps to CHI[0].
 */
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
 * The branch runs backwards through CHI as the month advances, with index (5 - thang) mod 12:
 * month 5 needs CHI[0], month 6 wraps to CHI[11] and month 12 needs CHI[5].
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
 * No month input; the fourteen stem-branch pairs are fixed. The locals can and chi are derived
 * from dd and shadow the receiver's properties of the same names, so this check ignores those
 * properties.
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

/**
 * Unlike minhPhe, it tests the receiver's own can and chi properties rather than values derived
 * from dd; it has ten fixed pairs, e.g. CAN[9] with CHI[3].
 */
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
 * mua is the season index 0..3, and the branch index is 3·mua + 2: season 0 needs CHI[2] and
 * season 3 needs CHI[11]. quanNhat, thuNhat, tuongNhat and danNhat below have the same shape with
 * other tables.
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
 * Unlike vuongNhat, each season is an OR over two stems and two branches, so either part alone is
 * enough: in season 1 a day with stem CAN[2] counts even when its branch is neither CHI[5] nor
 * CHI[6]. Seasons 2 and 3 name the same two stems and differ only in their branches.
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

/**
 * Seasons 0 to 2 step three branches apart (CHI[3], CHI[6], CHI[9]), and season 3 names CHI[1];
 * other values give 0.
 */
fun Lunar.quanNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[3]) 1 else 0
        1 -> if (this.chi == CHI[6]) 1 else 0
        2 -> if (this.chi == CHI[9]) 1 else 0
        3 -> if (this.chi == CHI[1]) 1 else 0
        else -> 0
    }
}

/**
 * Season values outside 0..3 fall to the else branch and give 0.
 */
fun Lunar.thuNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[9]) 1 else 0
        1 -> if (this.chi == CHI[1]) 1 else 0
        2 -> if (this.chi == CHI[3]) 1 else 0
        3 -> if (this.chi == CHI[6]) 1 else 0
        else -> 0
    }
}

/**
 * The branch index is (3·mua + 5) % 12, so season 3 wraps to CHI[2].
 */
fun Lunar.tuongNhat(mua: Int): Int {
    return when (mua) {
        0 -> if (this.chi == CHI[5]) 1 else 0
        1 -> if (this.chi == CHI[8]) 1 else 0
        2 -> if (this.chi == CHI[11]) 1 else 0
        3 -> if (this.chi == CHI[2]) 1 else 0
        else -> 0
    }
}

/**
 * The branch index is (3·mua + 6) % 12, so season 2 wraps to CHI[0].
 */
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
 * Both parts must hold: the string at TRUC12[truc] must equal "Trừ" by content, and the day branch
 * must be CHI[(thang + 2) % 12]. Month 1 gives CHI[3], and month 10 wraps to CHI[0]. A truc
 * outside TRUC12's range throws.
 */
fun Lunar.catKyNhat(thang: Int, truc: Int): Int {
    val chi = CHI[(thang + 2) % 12]
    return if (TRUC12[truc] == "Trừ" && this.chi == chi) 1 else 0
}

/**
 * Same two-part test as catKyNhat with the TRUC12 entry "Mãn" and offset 3, so month 9 wraps to
 * CHI[0].
 */
fun Lunar.phucDuc(thang: Int, truc: Int): Int {
    val chi = CHI[(thang + 3) % 12]
    return if (TRUC12[truc] == "Mãn" && this.chi == chi) 1 else 0
}

/**
 * Same two-part test with "Định" and offset 5, so month 7 wraps to CHI[0] and month 1 needs
 * CHI[6].
 */
fun Lunar.thoiAm(thang: Int, truc: Int): Int {
    val chi = CHI[(thang + 5) % 12]
    return if (TRUC12[truc] == "Định" && this.chi == chi) 1 else 0
}

/**
 * Same two-part test with "Chấp" and offset 6, so month 6 wraps to CHI[0] and month 1 needs
 * CHI[7].
 */
fun Lunar.chiDuc(month: Int, truc: Int): Int {
    val chiDuc = CHI[(month + 6) % 12]
    return if (TRUC12[truc] == "Chấp" && chi == chiDuc) 1 else 0
}
/**
 * Same two-part test with "Thành" and offset 9, so month 3 wraps to CHI[0].
 */
fun Lunar.thienY(month: Int, truc: Int): Int {
    val chiThienY = CHI[(month + 9) % 12]
    return if (TRUC12[truc] == "Thành" && chi == chiThienY) 1 else 0
}
/**
 * Same two-part test with "Khai" and offset 11, which puts the branch one index behind the month
 * number: month 1 needs CHI[0].
 */
fun Lunar.thoiDuong(month: Int, truc: Int): Int {
    val chiThoiDuong = CHI[(month + 11) % 12]
    return if (TRUC12[truc] == "Khai" && chi == chiThoiDuong) 1 else 0
}
/**
 * Expression-bodied, so the Int return type is inferred. The branch index is (2·month + 4) % 12,
 * so month 4 or 10 wraps to CHI[0].
 */
fun Lunar.thienMa(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[8]) 1 else 0
    3, 9 -> if (chi == CHI[10]) 1 else 0
    4, 10 -> if (chi == CHI[0]) 1 else 0
    5, 11 -> if (chi == CHI[2]) 1 else 0
    6, 12 -> if (chi == CHI[4]) 1 else 0
    else -> 0
}
/**
 * The branch index is (2·month + 2) % 12, so month 5 or 11 wraps to CHI[0].
 */
fun Lunar.thienNhac(month: Int) = when (month) {
    1, 7 -> if (chi ==  CHI[4]) 1 else 0
    2, 8 -> if (chi ==  CHI[6]) 1 else 0
    3, 9 -> if (chi ==  CHI[8]) 1 else 0
    4, 10 -> if (chi ==  CHI[10]) 1 else 0
    5, 11 -> if (chi ==  CHI[0]) 1 else 0
    6, 12 -> if (chi ==  CHI[2]) 1 else 0
    else-> 0
}
/**
 * Odd months step forward from CHI[2] with index (month + 3) / 2, and even months from CHI[8] with
 * index (month / 2 + 7) % 12; month 10 wraps to CHI[0].
 */
fun Lunar.yeuYen(month: Int) = when (month) {
    1-> if (chi == CHI[2]) 1 else 0
    2-> if (chi == CHI[8]) 1 else 0
    3 -> if (chi == CHI[3]) 1 else 0
    4 -> if (chi == CHI[9]) 1 else 0
    5 -> if (chi == CHI[4]) 1 else 0
    6 -> if (chi == CHI[10]) 1 else 0
    7 -> if (chi == CHI[5]) 1 else 0
    8 -> if (chi == CHI[11]) 1 else 0
    9 -> if (chi == CHI[6]) 1 else 0
    10 -> if (chi == CHI[0]) 1 else 0
    11 -> if (chi == CHI[7]) 1 else 0
    12 -> if (chi == CHI[1]) 1 else 0
    else-> 0
}
/**
 * Every month's branch is one index after yeuYen's, wrapping at 12: month 8 gives CHI[0] and month
 * 12 gives CHI[2].
 */
fun Lunar.ngocVu(month: Int) = when (month) {
    1-> if (chi == CHI[3]) 1 else 0
    2-> if (chi == CHI[9]) 1 else 0
    3 -> if (chi == CHI[4]) 1 else 0
    4 -> if (chi == CHI[10]) 1 else 0
    5 -> if (chi == CHI[5]) 1 else 0
    6 -> if (chi == CHI[11]) 1 else 0
    7 -> if (chi == CHI[6]) 1 else 0
    8 -> if (chi == CHI[0]) 1 else 0
    9 -> if (chi == CHI[7]) 1 else 0
    10 -> if (chi == CHI[1]) 1 else 0
    11 -> if (chi == CHI[8]) 1 else 0
    12 -> if (chi == CHI[2]) 1 else 0
    else-> 0
}
/**
 * Months six apart share a branch; month 4 or 10 needs CHI[7].
 */
fun Lunar.nguyetTai(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[6]) 1 else 0
    2, 8 -> if (chi == CHI[5]) 1 else 0
    3, 9 -> if (chi == CHI[5]) 1 else 0
    4, 10 -> if (chi == CHI[7]) 1 else 0
    5, 11 -> if (chi == CHI[9]) 1 else 0
    6, 12 -> if (chi == CHI[11]) 1 else 0
    else -> 0
}
/**
 * The branch index is (2·month + 6) % 12, so month 3 or 9 wraps to CHI[0].
 */
fun Lunar.minhTinh(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[8]) 1 else 0
    2, 8 -> if (chi == CHI[10]) 1 else 0
    3, 9 -> if (chi == CHI[0]) 1 else 0
    4, 10 -> if (chi == CHI[2]) 1 else 0
    5, 11 -> if (chi == CHI[4]) 1 else 0
    6, 12 -> if (chi == CHI[6]) 1 else 0
    else -> 0
}
/**
 * Even months need CHI[month % 12], so month 12 gives CHI[0]; odd months need CHI[(month + 8) %
 * 12], so month 5 gives CHI[1].
 */
fun Lunar.catKhanh(month: Int) = when (month) {
    1-> if (chi == CHI[9]) 1 else 0
    2-> if (chi == CHI[2]) 1 else 0
    3 -> if (chi == CHI[11]) 1 else 0
    4 -> if (chi == CHI[4]) 1 else 0
    5 -> if (chi == CHI[1]) 1 else 0
    6 -> if (chi == CHI[6]) 1 else 0
    7 -> if (chi == CHI[3]) 1 else 0
    8 -> if (chi == CHI[8]) 1 else 0
    9 -> if (chi == CHI[5]) 1 else 0
    10 -> if (chi == CHI[10]) 1 else 0
    11 -> if (chi == CHI[7]) 1 else 0
    12 -> if (chi == CHI[0]) 1 else 0
    else-> 0
}
/**
 * The branch index is (month + 3) % 12: month 9 wraps to CHI[0] and month 12 gives CHI[3].
 */
fun Lunar.locKho(month: Int) = when (month) {
    1-> if (chi == CHI[4]) 1 else 0
    2-> if (chi == CHI[5]) 1 else 0
    3 -> if (chi == CHI[6]) 1 else 0
    4 -> if (chi == CHI[7]) 1 else 0
    5 -> if (chi == CHI[8]) 1 else 0
    6 -> if (chi == CHI[9]) 1 else 0
    7 -> if (chi == CHI[10]) 1 else 0
    8 -> if (chi == CHI[11]) 1 else 0
    9 -> if (chi == CHI[0]) 1 else 0
    10 -> if (chi == CHI[1]) 1 else 0
    11 -> if (chi == CHI[2]) 1 else 0
    12 -> if (chi == CHI[3]) 1 else 0
    else-> 0
}
/**
 * Same table as ngocDuong: the branch index is (2·month + 5) % 12.
 */
fun Lunar.thienThanh(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[7]) 1 else 0
    2, 8 -> if (chi == CHI[9]) 1 else 0
    3, 9 -> if (chi == CHI[11]) 1 else 0
    4, 10 -> if (chi == CHI[1]) 1 else 0
    5, 11 -> if (chi == CHI[3]) 1 else 0
    6, 12 -> if (chi == CHI[5]) 1 else 0
    else -> 0
}
/**
 * The branch moves back two indexes per month, with index (11 - 2·month) mod 12: month 1 or 7
 * needs CHI[9], and month 6 or 12 wraps to CHI[11].
 */
fun Lunar.amDuc(month: Int) = when (month) {
    1, 7 -> if (chi == CHI[9]) 1 else 0
    2, 8 -> if (chi == CHI[7]) 1 else 0
    3, 9 -> if (chi == CHI[5]) 1 else 0
    4, 10 -> if (chi == CHI[3]) 1 else 0
    5, 11 -> if (chi == CHI[1]) 1 else 0
    6, 12 -> if (chi == CHI[11]) 1 else 0
    else -> 0
}

// Extension functions on Lunar that test a date's heavenly stem (can) and earthly
// branch (chi) against fixed tables. Each returns 1 when the date matches and 0 otherwise.

fun Lunar.baoNhat(): Int {
    // Twelve fixed pairs read from the receiver's can and chi properties; CAN[2] appears twice,
    // with CHI[10] and with CHI[4], and CAN[3] appears with CHI[7] and CHI[1].
    return if ((can == CAN[3] && chi == CHI[7]) ||
            (can == CAN[3] && chi == CHI[1]) ||
            (can == CAN[2] && chi == CHI[10]) ||
            (can == CAN[0] && chi == CHI[6]) ||
            (can == CAN[6] && chi == CHI[0]) ||
            (can == CAN[8] && chi == CHI[2]) ||
            (can == CAN[9] && chi == CHI[3]) ||
            (can == CAN[1] && chi == CHI[5]) ||
            (can == CAN[4] && chi == CHI[8]) ||
            (can == CAN[5] && chi == CHI[9]) ||
            (can == CAN[7] && chi == CHI[11]) ||
            (can == CAN[2] && chi == CHI[4])
    ) 1 else 0
}

fun Lunar.nghiaNhat(): Int {
    // Twelve fixed pairs, seven of which pair a stem with the branch of the same index, e.g.
    // CAN[5] with CHI[5].
    return if ((can == CAN[0] && chi == CHI[0]) ||
            (can == CAN[2] && chi == CHI[2]) ||
            (can == CAN[3] && chi == CHI[3]) ||
            (can == CAN[5] && chi == CHI[5]) ||
            (can == CAN[7] && chi == CHI[7]) ||
            (can == CAN[8] && chi == CHI[8]) ||
            (can == CAN[9] && chi == CHI[9]) ||
            (can == CAN[1] && chi == CHI[11]) ||
            (can == CAN[6] && chi == CHI[4]) ||
            (can == CAN[7] && chi == CHI[1]) ||
            (can == CAN[6] && chi == CHI[10]) ||
            (can == CAN[4] && chi == CHI[6])
    ) 1 else 0
}

fun Lunar.cheNhat(): Int {
    // Twelve fixed pairs in which CAN[0] and CAN[1] each appear twice; e.g. CAN[0] counts with
    // CHI[10] or CHI[4].
    return if ((can == CAN[1] && chi == CHI[1]) ||
            (can == CAN[0] && chi == CHI[10]) ||
            (can == CAN[8] && chi == CHI[6]) ||
            (can == CAN[4] && chi == CHI[0]) ||
            (can == CAN[6] && chi == CHI[2]) ||
            (can == CAN[7] && chi == CHI[3]) ||
            (can == CAN[9] && chi == CHI[5]) ||
            (can == CAN[1] && chi == CHI[7]) ||
            (can == CAN[2] && chi == CHI[8]) ||
            (can == CAN[3] && chi == CHI[9]) ||
            (can == CAN[5] && chi == CHI[11]) ||
            (can == CAN[0] && chi == CHI[4])
    ) 1 else 0
}

/**
 * The receiver's canVi selects a branch set and must lie in 0..9 to match anything. The sets range
 * from two to six branches: canVi 3 accepts any odd-indexed branch, while canVi 6 accepts only
 * CHI[4] or CHI[6].
 */
fun Lunar.thanTai(): Int {
    val matches = when (canVi) {
        0 -> chi == CHI[0] || chi == CHI[6] || chi == CHI[8] || chi == CHI[10]
        1 -> chi == CHI[1] || chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9]
        2 -> chi == CHI[4] || chi == CHI[6] || chi == CHI[8] || chi == CHI[10]
        3 -> chi == CHI[1] || chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9] || chi == CHI[11]
        4 -> chi == CHI[4] || chi == CHI[6] || chi == CHI[8]
        5 -> chi == CHI[1] || chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9]
        6 -> chi == CHI[4] || chi == CHI[6]
        7 -> chi == CHI[3] || chi == CHI[7] || chi == CHI[9]
        8 -> chi == CHI[6] || chi == CHI[8]
        9 -> chi == CHI[9] || chi == CHI[11]
        else -> false
    }
    return if (matches) 1 else 0
}

fun Lunar.thienPhuc(): Int {
    // Eleven fixed pairs; CAN[6] appears three times, with CHI[0], CHI[2] and CHI[8].
    return if ((can == CAN[1] && chi == CHI[5]) ||
            (can == CAN[3] && chi == CHI[5]) ||
            (can == CAN[5] && chi == CHI[3]) ||
            (can == CAN[5] && chi == CHI[11]) ||
            (can == CAN[6] && chi == CHI[0]) ||
            (can == CAN[6] && chi == CHI[2]) ||
            (can == CAN[6] && chi == CHI[8]) ||
            (can == CAN[7] && chi == CHI[1]) ||
            (can == CAN[7] && chi == CHI[3]) ||
            (can == CAN[8] && chi == CHI[4]) ||
            (can == CAN[9] && chi == CHI[5])
    ) 1 else 0
}

/**
 * i is the season index 0..3. Only the stem matters, each season naming an adjacent pair, and
 * other values of i give 0.
 */
fun Lunar.bangChanhPhe(i: Int): Int {
    val matches = when (i) {
        0 -> can == CAN[6] || can == CAN[7]
        1 -> can == CAN[8] || can == CAN[9]
        2 -> can == CAN[0] || can == CAN[1]
        3 -> can == CAN[2] || can == CAN[3]
        else -> false
    }
    return if (matches) 1 else 0
}

// Lunar-date tests that compare a date's can, chi and day against the CAN and CHI tables.
// Each returns 1 when the date matches, else 0.

// ========== Ngày Tốt ==========

fun Lunar.tueDuc(): Int {
    // Keyed on nc, whose values x and x + 5 share a case, so only nc in 0..9 can match. Each case
    // names an even-indexed stem, e.g. 3 or 8 needs CAN[8].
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
    // Same nc pairing as tueDuc, but each case names an odd-indexed stem, e.g. 0 or 5 needs
    // CAN[5].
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
    // Ten separate nc cases on the day branch: 2 and 4 both need CHI[5], and 3 and 5 both need
    // CHI[6]. nc outside 0..9 gives 0.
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
    // The table matches lamNhat case for case; only the comparison operator differs.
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
    // No input: any day whose branch is CHI[8] or CHI[9] counts.
    return if (chi == CHI[8] || chi == CHI[9]) 1 else 0
}

/**
 * Odd months need CHI[(t + 10) % 12] and even months CHI[(t + 2) % 12]: month 3 wraps to CHI[1]
 * and month 12 to CHI[2].
 */
fun Lunar.uViTinh(t: Int): Int {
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

/**
 * i is the season index from thuCatThan. Each season names two branches, and season 3's branches
 * are two indexes apart.
 */
fun Lunar.daiHongSa(i: Int): Int {
    return when(i) {
        0 -> if (chi == CHI[0] || chi == CHI[1]) 1 else 0
        1 -> if (chi == CHI[4] || chi == CHI[5]) 1 else 0
        2 -> if (chi == CHI[6] || chi == CHI[7]) 1 else 0
        3 -> if (chi == CHI[8] || chi == CHI[10]) 1 else 0
        else -> 0
    }
}

fun Lunar.nguDeSinh(): Int {
    // Five fixed pairs built from stems CAN[0], CAN[4] and CAN[8] and branches CHI[0] and CHI[4];
    // CAN[4] matches only with CHI[0].
    return if ((can == CAN[0] && chi == CHI[0])
        || (can == CAN[0] && chi == CHI[4])
        || (can == CAN[4] && chi == CHI[0])
        || (can == CAN[8] && chi == CHI[4])
        || (can == CAN[8] && chi == CHI[0])
    ) 1 else 0
}

fun Lunar.laThienDaiTien(): Int {
    // Keyed on the receiver's day property: only the twelve even values listed can match, each
    // needing its own branch, and every other value gives 0.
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
    // Nine fixed pairs; CAN[0] and CAN[2] each appear twice, and both accept CHI[8].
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

/**
 * Tiết month m (1 = Dần, from Lập Xuân) and season s (0 spring .. 3 winter) of a date, as the star
 * checks take them.
 */
fun Calendar.thangTiet(): Int = (solarToCanChi().chiIndex + 10) % 12 + 1

/**
 * Names (as i_cat_nhat spells them) of the good day-stars of this day; truc is its TRUC12 index.
 */
fun Lunar.thuCatThan(cal: Calendar, truc: Int): List<String> {
    // cal.thangTiet() maps the branch index from solarToCanChi() onto months as (chiIndex + 10) %
    // 12 + 1: index 2 gives month 1 and index 1 gives month 12, so any chiIndex in 0..11 lands in
    // 1..12.
    val m = cal.thangTiet()
    // Integer division folds the months into seasons: months 1-3 give 0, 4-6 give 1, 7-9 give 2
    // and 10-12 give 3, the range every season-indexed check expects.
    val s = (m - 1) / 3
    // Every check is evaluated eagerly while the list is built. Month-based checks get m, the
    // TRUC12-based ones also get truc, season-based ones get s, and the rest take no argument. The
    // pairs keep this literal order, so the returned names come out in the same order, and
    // reordering entries changes the output. filter drops pairs whose flag is 0, then map keeps
    // only the names; an empty list means no star matched.
    return listOf(
        "thiên đức" to thienDuc(m), "thiên đức hợp" to thienDucHop(m), "nguyệt đức" to nguyetDuc(m),
        "nguyệt đức hợp" to nguyetDucHop(m), "nguyệt ân" to nguyetAn(m), "nguyệt không" to nguyetKhong(m),
        "giải thần" to giaiThan(m), "lâm nhật" to lamNhat(m), "bất tướng" to batTuong(m),
        "tư mệnh" to tuMenh(m), "phúc sinh" to phucSinh(m), "thiên mã" to thienMa(m),
        "thiên nhạc" to thienNhac(m), "yếu yên" to yeuYen(m), "ngọc vũ" to ngocVu(m),
        "nguyệt tài" to nguyetTai(m), "minh tinh" to minhTinh(m), "cát khánh" to catKhanh(m),
        "lộc khố" to locKho(m), "thiên thành" to thienThanh(m), "âm đức" to amDuc(m),
        "mãn đức" to manDuc(m), "u vi tinh" to uViTinh(m), "thiên quan" to thienQuan(m),
        "hiển tinh" to hienTinh(m), "khúc tinh" to khucTinh(m), "phó tinh" to phoTinh(m),
        "kim đường" to kimDuong(m), "kính an" to kinhAn(m), "phổ hộ" to phoHo(m),
        "thánh tâm" to thanhTam(m), "ích hậu" to ichHau(m), "tục thế" to tucThe(m),
        "thiên nguyện" to thienNguyen(m), "lục nghi" to lucNghi(m), "thiên thương" to thienThuong(m),
        "cát kì" to catKyNhat(m, truc), "phúc đức" to phucDuc(m, truc), "thời âm" to thoiAm(m, truc),
        "chi đức" to chiDuc(m, truc), "thiên y" to thienY(m, truc), "thời dương" to thoiDuong(m, truc),
        "thiên quý" to thienQuy(s), "tứ tướng" to tuTuong(s), "thiên xá" to thienXa(s),
        "mẫu thương" to mauThuong(s), "vương nhật" to vuongNhat(s), "vượng nhật" to vuongNhat100(s),
        "quan nhật" to quanNhat(s), "thủ nhật" to thuNhat(s), "tướng nhật" to tuongNhat(s),
        "dân nhật" to danNhat(s), "bàng chánh phế" to bangChanhPhe(s), "đại hồng sa" to daiHongSa(s),
        "thiên ân" to thienAn(), "ngũ hợp" to nguHop(), "minh phệ" to minhPhe(),
        "minh phệ đối" to minhPheDoi(), "bảo nhật" to baoNhat(), "nghĩa nhật" to nghiaNhat(),
        "chế nhật" to cheNhat(), "thần tại" to thanTai(), "thiên phúc" to thienPhuc(),
        "tuế đức" to tueDuc(), "tuế đức hợp" to tueDucHop(), "tuế lộc" to tueLoc(),
        "trừ thần" to truThan(), "ngũ đế sinh" to nguDeSinh(), "la thiên đại tiến" to laThienDaiTien(),
        "hội đồng" to hoiDong(), "đại minh" to daiMinhCatNhat(), "thiên thụy" to thienThuy(),
        "đại thâu" to daiThauTuNhat(), "tạ thổ cát nhật" to taThoCatNhat(), "thất thánh" to thatThanh(),
    ).filter { it.second != 0 }.map { it.first }
}
