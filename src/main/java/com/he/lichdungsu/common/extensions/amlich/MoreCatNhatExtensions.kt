/*
 * Decides, for one Lunar day, whether each of a set of named day markers applies, returning 1 for
 * a hit and 0 otherwise. The month-based markers take t, expected in 1..12, and pick a chi from
 * the shared CHI table, sometimes together with a can from CAN. Any other value of t gives 0. The
 * other markers read only the day's own can, chi or canVi. hienTinh, khucTinh and phoTinh go
 * through CuuCungChuongQuyet, which compares the day with ThienCan and DiaChi at a given position.
 * No state is kept between calls.
 */
package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

// Each function returns 1 when the Lunar date's chi (and, for thienNguyen, its can)
// matches the entry selected by t (1..12), and 0 otherwise.
fun Lunar.kimDuong(t: Int):Int {
    // Odd t picks CHI index 4 + (t - 1) / 2 and even t picks (10 + (t - 2) / 2) mod 12, so the
    // twelve months cover all twelve indices once; for example, t = 5 gives CHI[6].
    return when(t){
        1-> if (chi == CHI[4]) 1 else 0
        2-> if (chi == CHI[10]) 1 else 0
        3-> if (chi == CHI[5]) 1 else 0
        4-> if (chi == CHI[11]) 1 else 0
        5-> if (chi == CHI[6]) 1 else 0
        6-> if (chi == CHI[0]) 1 else 0
        7-> if (chi == CHI[7]) 1 else 0
        8-> if (chi == CHI[1]) 1 else 0
        9-> if (chi == CHI[8]) 1 else 0
        10-> if (chi == CHI[2]) 1 else 0
        11-> if (chi == CHI[9]) 1 else 0
        12-> if (chi == CHI[3]) 1 else 0
        else-> 0
    }
}
fun Lunar.kinhAn(t: Int):Int {
    // Each month's index is kimDuong's index shifted by 3 mod 12: t = 2 gives 10 + 3 = 13, which
    // wraps to CHI[1].
    return when(t){
        1-> if (chi == CHI[7]) 1 else 0
        2-> if (chi == CHI[1]) 1 else 0
        3-> if (chi == CHI[8]) 1 else 0
        4-> if (chi == CHI[2]) 1 else 0
        5-> if (chi == CHI[9]) 1 else 0
        6-> if (chi == CHI[3]) 1 else 0
        7-> if (chi == CHI[10]) 1 else 0
        8-> if (chi == CHI[4]) 1 else 0
        9-> if (chi == CHI[11]) 1 else 0
        10-> if (chi == CHI[5]) 1 else 0
        11-> if (chi == CHI[0]) 1 else 0
        12-> if (chi == CHI[6]) 1 else 0
        else-> 0
    }
}
fun Lunar.phoHo(t: Int):Int {
    // Uses kimDuong's order shifted by 4 mod 12, one past kinhAn; t = 9 gives 8 + 4 = 12, which
    // wraps to CHI[0].
    return when(t){
        1-> if (chi == CHI[8]) 1 else 0
        2-> if (chi == CHI[2]) 1 else 0
        3-> if (chi == CHI[9]) 1 else 0
        4-> if (chi == CHI[3]) 1 else 0
        5-> if (chi == CHI[10]) 1 else 0
        6-> if (chi == CHI[4]) 1 else 0
        7-> if (chi == CHI[11]) 1 else 0
        8-> if (chi == CHI[5]) 1 else 0
        9-> if (chi == CHI[0]) 1 else 0
        10-> if (chi == CHI[6]) 1 else 0
        11-> if (chi == CHI[1]) 1 else 0
        12-> if (chi == CHI[7]) 1 else 0
        else-> 0
    }
}
fun Lunar.thanhTam(t: Int):Int {
    // Uses kimDuong's order shifted by 7 mod 12. === compares identity, so a hit needs chi to be
    // the very same object as the CHI entry, not merely an equal value.
    return when(t){
        1-> if (chi === CHI[11]) 1 else 0
        2-> if (chi === CHI[5]) 1 else 0
        3-> if (chi === CHI[0]) 1 else 0
        4-> if (chi === CHI[6]) 1 else 0
        5-> if (chi === CHI[1]) 1 else 0
        6-> if (chi === CHI[7]) 1 else 0
        7-> if (chi === CHI[2]) 1 else 0
        8-> if (chi === CHI[8]) 1 else 0
        9-> if (chi === CHI[3]) 1 else 0
        10-> if (chi === CHI[9]) 1 else 0
        11-> if (chi === CHI[4]) 1 else 0
        12-> if (chi === CHI[10]) 1 else 0
        else-> 0
    }
}
fun Lunar.ichHau(t: Int):Int {
    // Uses kimDuong's order shifted by 8 mod 12, so t = 1 gives 4 + 8 = 12, which wraps to CHI[0].
    return when(t){
        1-> if (chi === CHI[0]) 1 else 0
        2-> if (chi === CHI[6]) 1 else 0
        3-> if (chi === CHI[1]) 1 else 0
        4-> if (chi === CHI[7]) 1 else 0
        5-> if (chi === CHI[2]) 1 else 0
        6-> if (chi === CHI[8]) 1 else 0
        7-> if (chi === CHI[3]) 1 else 0
        8-> if (chi === CHI[9]) 1 else 0
        9-> if (chi === CHI[4]) 1 else 0
        10-> if (chi === CHI[10]) 1 else 0
        11-> if (chi === CHI[5]) 1 else 0
        12-> if (chi === CHI[11]) 1 else 0
        else-> 0
    }
}
fun Lunar.tucThe(t: Int):Int {
    // Uses kimDuong's order shifted by 9 mod 12; t = 12 gives 3 + 9 = 12, which wraps to CHI[0].
    return when(t){
        1-> if (chi === CHI[1]) 1 else 0
        2-> if (chi === CHI[7]) 1 else 0
        3-> if (chi === CHI[2]) 1 else 0
        4-> if (chi === CHI[8]) 1 else 0
        5-> if (chi === CHI[3]) 1 else 0
        6-> if (chi === CHI[9]) 1 else 0
        7-> if (chi === CHI[4]) 1 else 0
        8-> if (chi === CHI[10]) 1 else 0
        9-> if (chi === CHI[5]) 1 else 0
        10-> if (chi === CHI[11]) 1 else 0
        11-> if (chi === CHI[6]) 1 else 0
        12-> if (chi === CHI[0]) 1 else 0
        else-> 0
    }
}
fun Lunar.thienNguyen(t: Int):Int {
    // The chi index runs down as (12 - t) mod 12, so t = 12 gives CHI[0]. The can index is t - 2
    // for t from 3 to 11, while t = 1 takes CAN[1] and t = 2 and 12 take CAN[0]. Both the can and
    // the chi must match.
    return when(t){
        1-> if (can === CAN[1] && chi === CHI[11]) 1 else 0
        2-> if (can === CAN[0] && chi === CHI[10]) 1 else 0
        3-> if (can === CAN[1] && chi === CHI[9]) 1 else 0
        4-> if (can === CAN[2] && chi === CHI[8]) 1 else 0
        5-> if (can === CAN[3] && chi === CHI[7]) 1 else 0
        6-> if (can === CAN[4] && chi === CHI[6]) 1 else 0
        7-> if (can === CAN[5] && chi === CHI[5]) 1 else 0
        8-> if (can === CAN[6] && chi === CHI[4]) 1 else 0
        9-> if (can === CAN[7] && chi === CHI[3]) 1 else 0
        10-> if (can === CAN[8] && chi === CHI[2]) 1 else 0
        11-> if (can === CAN[9] && chi === CHI[1]) 1 else 0
        12-> if (can === CAN[0] && chi === CHI[0]) 1 else 0
        else-> 0
    }
}
fun Lunar.lucNghi(t: Int):Int {
    // The index is (5 - t) mod 12, moving back one place per month; t = 7 gives -2, which wraps to
    // CHI[10].
    return when(t){
        1-> if (chi === CHI[4]) 1 else 0
        2-> if (chi === CHI[3]) 1 else 0
        3-> if (chi === CHI[2]) 1 else 0
        4-> if (chi === CHI[1]) 1 else 0
        5-> if (chi === CHI[0]) 1 else 0
        6-> if (chi === CHI[11]) 1 else 0
        7-> if (chi === CHI[10]) 1 else 0
        8-> if (chi === CHI[9]) 1 else 0
        9-> if (chi === CHI[8]) 1 else 0
        10-> if (chi === CHI[7]) 1 else 0
        11-> if (chi === CHI[6]) 1 else 0
        12-> if (chi === CHI[5]) 1 else 0
        else-> 0
    }
}
fun Lunar.thienThuong(t: Int):Int {
    // The index is (3 - t) mod 12, two places behind lucNghi; t = 12 gives -9, which wraps to
    // CHI[3].
    return when(t){
        1-> if (chi === CHI[2]) 1 else 0
        2-> if (chi === CHI[1]) 1 else 0
        3-> if (chi === CHI[0]) 1 else 0
        4-> if (chi === CHI[11]) 1 else 0
        5-> if (chi === CHI[10]) 1 else 0
        6-> if (chi === CHI[9]) 1 else 0
        7-> if (chi === CHI[8]) 1 else 0
        8-> if (chi === CHI[7]) 1 else 0
        9-> if (chi === CHI[6]) 1 else 0
        10-> if (chi === CHI[5]) 1 else 0
        11-> if (chi === CHI[4]) 1 else 0
        12-> if (chi === CHI[3]) 1 else 0
        else-> 0
    }
}

fun Lunar.daiMinhCatNhat(): Int {
    // Keyed on canVi instead of a month, so the result depends only on the day. Each canVi from 0
    // to 9 lists one to four accepted chi; canVi 8, for example, accepts CHI[2], [4], [6] or [8].
    val tinh = 1;
    when (canVi) {
        0 -> if (chi == CHI[4] || chi == CHI[8]) return tinh;
        1 -> if (chi == CHI[3] || chi == CHI[5] || chi == CHI[7]) return tinh;
        2 -> if (chi == CHI[4] || chi == CHI[6]) return tinh;
        3 -> if (chi == CHI[1] || chi == CHI[11]) return tinh;
        4 -> if (chi == CHI[4] || chi == CHI[6] || chi == CHI[8]) return tinh;
        5 -> if (chi == CHI[7] || chi == CHI[9]) return tinh;
        6 -> if (chi == CHI[8] || chi == CHI[10]) return tinh;
        7 -> if (chi == CHI[7] || chi == CHI[9] || chi == CHI[11]) return tinh;
        8 -> if (chi == CHI[2] || chi == CHI[4] || chi == CHI[6] || chi == CHI[8]) return tinh;
        9 -> if (chi == CHI[9]) return tinh;

    }
    // Reached when canVi is outside 0..9 or when the day's chi is not in that canVi's list.
    return 0;
}

/** Thiên Thụy; 天瑞 */
fun Lunar.thienThuy(): Int {
    // Exactly five can and chi pairs qualify; CAN[4] and CAN[6] both pair with CHI[2].
    return if ((can == CAN[4] && chi == CHI[2])
            || (can == CAN[5] && chi == CHI[3])
            || (can == CAN[6] && chi == CHI[2])
            || (can == CAN[7] && chi == CHI[5])
            || (can == CAN[8] && chi == CHI[0])
    ) 1 else 0;
}

/**Đại Thâu Tứ; 大捜篩 */
fun Lunar.daiThauTuNhat(): Int {
    // For CAN[k] with k from 2 to 7 the matching chi is CHI[k + 2]; CAN[8] instead pairs with
    // CHI[0].
    return if ((can == CAN[2] && chi == CHI[4])
            || (can == CAN[3] && chi == CHI[5])
            || (can == CAN[4] && chi == CHI[6])
            || (can == CAN[5] && chi == CHI[7])
            || (can == CAN[6] && chi == CHI[8])
            || (can == CAN[7] && chi == CHI[9])
            || (can == CAN[8] && chi == CHI[0])
    ) 1 else 0;
}

/**Tạo Thọ Cát Nhật; 造壽吉日 */
fun Lunar.taThoCatNhat(): Int {
    // Only CAN[0], [3], [6] and [9] qualify, each with two chi six places apart, such as CHI[2]
    // and CHI[8] for CAN[0].
    return if ((can == CAN[0] && chi == CHI[2])
            || (can == CAN[0] && chi == CHI[8])
            || (can == CAN[3] && chi == CHI[1])
            || (can == CAN[3] && chi == CHI[7])
            || (can == CAN[6] && chi == CHI[0])
            || (can == CAN[6] && chi == CHI[6])
            || (can == CAN[9] && chi == CHI[5])
            || (can == CAN[9] && chi == CHI[11])
    ) 1 else 0;
}

/** Thiên Quan
 - Months t and t + 6 share the same good day chi.
 */
fun Lunar.thienQuan(t: Int): Int {
    val tinh = 1;
    // For t in 1..6 the chi index is (8 + 2t) mod 12; t = 1 gives 10, and t = 3 gives 14, which
    // wraps to CHI[2]. A t outside 1..12 matches no branch and falls through to the 0 below.
    when (t) {
        1, 7 -> if (chi == CHI[10]) return tinh;
        2, 8 -> if (chi == CHI[0]) return tinh;
        3, 9 -> if (chi == CHI[2]) return tinh;
        4, 10 -> if (chi == CHI[4]) return tinh;
        5, 11 -> if (chi == CHI[6]) return tinh;
        6, 12 -> if (chi == CHI[8]) return tinh;
    }
    return 0;
}

// Returns 1 when the day's can and chi are those at index gia of the sixty-day cycle.
fun Lunar.CuuCungChuongQuyet(gia: Int): Int {
    // The gia < 60 test runs first, so for 60 or more ThienCan and DiaChi are never called and the
    // result is 0; the callers here pass only 1 to 7.
    return if (gia < 60 && can == ThienCan(gia) && chi == DiaChi(gia)) 1 else 0;
}

/** Hiện Tinh/Mang
 - Months are grouped as 1, 4, 7, 10 / 2, 5, 8, 11 / 3, 6, 9, 12.
 */
fun Lunar.hienTinh(t: Int): Int {
    // The group is set by t mod 3: remainder 1 checks position 3, remainder 2 checks 2, and
    // remainder 0 checks 1. For example, t = 8 checks position 2.
    return when (t) {
        1, 4, 7, 10 -> CuuCungChuongQuyet(3)
        2, 5, 8, 11 -> CuuCungChuongQuyet(2)
        3, 6, 9, 12 -> CuuCungChuongQuyet(1)
        else -> 0
    }
}

/** Khúc Mang
 - Months are grouped as 1, 4, 7, 10 / 2, 5, 8, 11 / 3, 6, 9, 12.
 */
fun Lunar.khucTinh(t: Int): Int {
    // Each group checks one position later than in hienTinh, so t = 8 checks position 3.
    return when (t) {
        1, 4, 7, 10 -> CuuCungChuongQuyet(4)
        2, 5, 8, 11 -> CuuCungChuongQuyet(3)
        3, 6, 9, 12 -> CuuCungChuongQuyet(2)
        else -> 0
    }

}

/** Phá Tinh
 - Months are grouped as 1, 4, 7, 10 / 2, 5, 8, 11 / 3, 6, 9, 12.
 */
fun Lunar.phoTinh(t: Int): Int {
    // Each group checks four positions later than in hienTinh, so t = 8 checks position 6.
    return when (t) {
        1, 4, 7, 10 -> CuuCungChuongQuyet(7)
        2, 5, 8, 11 -> CuuCungChuongQuyet(6)
        3, 6, 9, 12 -> CuuCungChuongQuyet(5)
        else -> 0
    }
}

/** Thất Thánh */
fun Lunar.thatThanh(): Int {
    val tinh = 1;
    // Keyed on canVi like daiMinhCatNhat. canVi 0 and 4 each accept five even chi indices and
    // canVi 1 and 5 five odd ones, while canVi 7 mixes CHI[2], CHI[5] and CHI[9].
    when (canVi) {
        0 -> if (chi == CHI[2] || chi == CHI[4] || chi == CHI[6] || chi == CHI[8] || chi == CHI[10]) return tinh;
        1 -> if (chi == CHI[3] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9] || chi == CHI[11]) return tinh;
        2 -> if (chi == CHI[0] || chi == CHI[2]) return tinh;
        3 -> if (chi == CHI[1] || chi == CHI[3]) return tinh;
        4 -> if (chi == CHI[0] || chi == CHI[4] || chi == CHI[6] || chi == CHI[8] || chi == CHI[10]) return tinh;
        5 -> if (chi == CHI[1] || chi == CHI[5] || chi == CHI[7] || chi == CHI[9] || chi == CHI[11]) return tinh;
        6 -> if (chi == CHI[2] || chi == CHI[4] || chi == CHI[8] || chi == CHI[10]) return tinh;
        7 -> if (chi == CHI[2] || chi == CHI[5] || chi == CHI[9]) return tinh;
        8 -> if (chi == CHI[0] || chi == CHI[2] || chi == CHI[8]) return tinh;
        9 -> if (chi == CHI[1] || chi == CHI[3] || chi == CHI[9]) return tinh;
    }
    // Reached for a canVi outside 0..9 or for a chi that is not listed for it.
    return 0;
}
