package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

/**
 * Returns 1 when the day fits the rule for month t, else 0. Any t outside 1..12 falls through to
 * 0. Some months test the day's stem and others its branch.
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

fun  Lunar.kimQuyPhuong(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        // Months are grouped by t mod 4, so 1, 5 and 9 share one target branch.
        1, 5, 9 -> if (chi == CHI[6]) return 1;
        2, 6, 10 -> if (chi == CHI[3]) return 1;
        3, 7, 11 -> if (chi == CHI[0]) return 1;
        4, 8, 12 -> if (chi == CHI[9]) return 1;
    }
    return 0
}

/**
 * Shifts a zero-based month index by two branches: nc=0 gives 2, nc=10 gives 0, nc=11 gives 1. Any
 * nc outside 0..11 throws IndexOutOfBoundsException.
 */
fun  layNCV(nc: Int): Int {
    val canVuong =
        arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1);
    return  canVuong[nc];
 }
fun  Lunar.tamHop(t: Int): Int {
    val chi = DiaChi(this.dd);

    // t must be 1..12 here. t=0 or t=13 throws from layNCV instead of returning 0 as the
    // when-based checks do.
    val i = layNCV(t - 1);


    val tamHop = chi3Hop(CHI[i])

    for (ii in tamHop.indices) {
        // The month's own branch i is skipped, so only the other members of its group count as a
        // match.
        if (tamHop[ii] != i && CHI[tamHop[ii]] == chi) return 1;
    }
    return (0 until tamHop.size).find { tamHop[it] != i && CHI[tamHop[it]] == chi } ?: 0;

}
fun  Lunar.thoiDuc(i: Int): Int {
    val chi = DiaChi(this.dd);

    // i is zero-based, unlike the 1..12 t of the other checks. Any i outside 0..3 returns 0.
    if (i == 0 && chi == CHI[6]) return 1;
    else if (i == 1 && chi == CHI[4]) return 1;
    else if (i == 2 && chi == CHI[0]) return 1;
    else if (i == 3 && chi == CHI[2]) return 1;

    return 0
}

fun Lunar.nguHop(): Int {
    val can = ThienCan(this.dd);
    val chi = DiaChi(this.dd);

    // The result depends only on the day's branch, not on any month.
    if (chi == CHI[2] || chi == CHI[3]) return 1;

    return 0
}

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

fun  Lunar.lucHop(t: Int): Int {
    val chi = DiaChi(this.dd);

    // Same 1..12 precondition as tamHop. For example, t=1 looks up the partner of CHI[2].
    val i = layNCV(t - 1);
    val hop = chiHop(CHI[i])

    if (CHI[hop] == chi) return 1;
    return 0
}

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

fun  Lunar.thanhLong(t: Int): Int {
    val chi = DiaChi(this.dd);

    when (t) {
        // Months six apart share a branch, and the target moves two branches per month: t=1 gives
        // CHI[0] and t=2 gives CHI[2].
        1, 7 -> if (chi == CHI[0]) return 1;
        2, 8 -> if (chi == CHI[2]) return 1;
        3, 9 -> if (chi == CHI[4]) return 1;
        4, 10 -> if (chi == CHI[6]) return 1;
        5, 11 -> if (chi == CHI[8]) return 1;
        6, 12 -> if (chi == CHI[10]) return 1;
    }
    return 0
};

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
