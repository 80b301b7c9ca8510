/*
 * Maps a Lunar day's stem index canVi (0–9) and branch index chiVi (0–11) to the hour slots (0–11)
 * where each named hour star falls, mostly through fixed when-tables and a few modular formulas.
 * Most functions read only the receiver and return a single slot, or a two-slot array padded with
 * -1 when the star falls in only one hour. thoiPhucTinhQuiNhan, thoiNguHop, thoiTyKien and
 * thoiLucMau instead scan or test hours through ThoiCan and compare the result with CAN entries.
 * The only shared state is the three top-level name arrays, and no call order is required.
 */
package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

/**
 * Twelve names in cycle order; HAC_DAO_HUNG_TINH below has the same length.
 */
val HOANG_HAC_DAO =
    arrayOf("Thanh Long", "Minh Đường", "Thiên Hình", "Chu Tước", "Kim Quỹ", "Thiên Đức", "Bạch Hổ", "Ngọc Đường", "Thiên Lao", "Huyền Vũ", "Tư Mệnh", "Câu Trần")

/**
 * Six entries, matching in count the nonzero values 1–6 that layTinhHoangDao places in its tables;
 * declared var, so the array reference can be replaced at runtime.
 */
var HOANG_DAO_CAT_TINH = arrayOf(
    "nguyệt tiên, phúc đức",
    "thiên đức, bảo quang",
    "thiên khai, thiếu vi",
    "nhật tiên, phượng liễn",
    "thiên quý, thái ất",
    "minh phụ, quý nhân"
)

/**
 * Only positions 2, 3, 6, 8, 9 and 11 hold a name; the other six hold a single space.
 */
var HAC_DAO_HUNG_TINH = arrayOf(
    " ",
    " ",
    "thiên hình",
    "thiên tụng",
    " ",
    " ",
    "thiên sát",
    " ",
    "tỏa thần",
    "thiên ngục",
    " ",
    "địa ngục"
)

/**
 * Ignores the receiver and uses only chi: the result is (2·(chi mod 6) + 2) mod 12, so chi 3 gives
 * 8 and chi 5 or 11 wraps to 0; any chi outside 0–10 also falls to 0.
 */
fun Lunar.thoiMinhTinh(chi: Int) : Int = when(chi) {
    0, 6 -> 2
    1, 7 -> 4
    2, 8 -> 6
    3, 9 -> 8
    4, 10 -> 10
    else -> 0
}

/**
 * Hoàng Đạo
 */
fun Lunar.layHoangHacDao(): Array<Int> {
    // Each row is the sequence 1–12 rotated, with the start moving back two per step of chiVi mod
    // 6 (5, 3, 1, 11, 9, 7); for example chiVi 8 gives remainder 2 and the unrotated 1..12.
    return when (chiVi % 6) {
        0 -> arrayOf(5, 6, 7, 8, 9, 10, 11, 12, 1, 2, 3, 4)
        1 -> arrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 1, 2)
        2 -> arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        3 -> arrayOf(11, 12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        4 -> arrayOf(9, 10, 11, 12, 1, 2, 3, 4, 5, 6, 7, 8)
        else -> arrayOf(7, 8, 9, 10, 11, 12, 1, 2, 3, 4, 5, 6)
    }
}

/**
 * Zero marks a slot with no star; each row holds 1–6 once and is the remainder-0 row rotated right
 * by two slots per step, so remainder 1 moves the leading 1 from slot 0 to slot 2.
 */
fun Lunar.layTinhHoangDao(): Array<Int> {
    return when (chiVi % 6) {
        0 -> arrayOf(1, 2, 0, 3, 0, 0, 4, 0, 5, 6, 0, 0)
        1 -> arrayOf(0, 0, 1, 2, 0, 3, 0, 0, 4, 0, 5, 6)
        2 -> arrayOf(5, 6, 0, 0, 1, 2, 0, 3, 0, 0, 4, 0)
        3 -> arrayOf(4, 0, 5, 6, 0, 0, 1, 2, 0, 3, 0, 0)
        4 -> arrayOf(0, 0, 4, 0, 5, 6, 0, 0, 1, 2, 0, 3)
        else -> arrayOf(0, 3, 0, 0, 4, 0, 5, 6, 0, 0, 1, 2)
    }
}

/**
 * Thiên môn
 */
fun Lunar.quiDangThienMon(chi: Int): Array<Int> {
    // Unlike chiVi, the chi argument is matched as 1–12, and the inner table is keyed by canVi;
    // any unlisted pair returns (-1, -1). Example: chi 4 with canVi 3 gives (8, 10).
    return when (chi) {
        1 -> {
            when(canVi) {
                0, 4 -> arrayOf(3, 9)
                1 -> arrayOf(10, -1)
                2 -> arrayOf(11, -1)
                3 -> arrayOf(1, -1)
                5 -> arrayOf(2, -1)
                6 -> arrayOf(2, 3)
                7 -> arrayOf(8, -1)
                8 -> arrayOf(7, -1)
                9 -> arrayOf(5, -1)
                else -> arrayOf(-1, -1)
            }
        }
        2 -> {
            when(canVi) {
                1 -> arrayOf(9, -1)
                2 -> arrayOf(10, -1)
                3 -> arrayOf(0, -1)
                4, 6 -> arrayOf(2, 8)
                5 -> arrayOf(1, 9)
                7 -> arrayOf(3, 7)
                8 -> arrayOf(6, -1)
                9 -> arrayOf(4, -1)
                else -> arrayOf(-1, -1)
            }
        }
        3 -> {
            when(canVi) {
                3 -> arrayOf(9, 11)
                4, 6 -> arrayOf(1, 7)
                5 -> arrayOf(0, 8)
                7 -> arrayOf(2, 6)
                8 -> arrayOf(5, -1)
                9 -> arrayOf(3, -1)
                else -> arrayOf(-1, -1)
            }
        }
        4 -> {
            when(canVi) {
                2 -> arrayOf(10, -1)
                3 -> arrayOf(8, 10)
                4, 6 -> arrayOf(0, 6)
                5 -> arrayOf(7, 11)
                7 -> arrayOf(1, 5)
                8 -> arrayOf(2, 4)
                9 -> arrayOf(2, -1)
                else -> arrayOf(-1, -1)
            }
        }
        5 -> {
            when(canVi) {
                1 -> arrayOf(10, -1)
                2 -> arrayOf(9, -1)
                3 -> arrayOf(7, -1)
                4, 6 -> arrayOf(5, 11)
                5 -> arrayOf(6, 10)
                7 -> arrayOf(0, 4)
                8 -> arrayOf(1, 3)
                else -> arrayOf(-1, -1)
            }
        }
        6 -> {
            when(canVi) {
                1 -> arrayOf(9, -1)
                2 -> arrayOf(8, -1)
                3 -> arrayOf(6, -1)
                4, 6 -> arrayOf(4, 10)
                5 -> arrayOf(5, -1)
                7 -> arrayOf(3, 11)
                8 -> arrayOf(0, 2)
                9 -> arrayOf(2, -1)
                else -> arrayOf(-1, -1)
            }
        }
        7 -> {
            when(canVi) {
                0 -> arrayOf(9, -1)
                1 -> arrayOf(8, -1)
                2 -> arrayOf(7, -1)
                3 -> arrayOf(5, -1)
                4, 6 -> arrayOf(3, 10)
                5 -> arrayOf(4, -1)
                7 -> arrayOf(10, -1)
                8 -> arrayOf(11, -1)
                9 -> arrayOf(1, -1)
                else -> arrayOf(-1, -1)
            }
        }
        8 -> {
            when(canVi) {
                0 -> arrayOf(2, 8)
                1 -> arrayOf(3, 7)
                2 -> arrayOf(6, -1)
                3 -> arrayOf(4, -1)
                5 -> arrayOf(3, -1)
                7 -> arrayOf(9, -1)
                8 -> arrayOf(10, -1)
                9 -> arrayOf(0, -1)
                else -> arrayOf(-1, -1)
            }
        }
        9 -> {
            when(canVi) {
                0 -> arrayOf(1, 7)
                1 -> arrayOf(2, 6)
                2 -> arrayOf(3, 5)
                3 -> arrayOf(3, -1)
                8 -> arrayOf(9, -1)
                9 -> arrayOf(9, 11)
                else -> arrayOf(-1, -1)
            }
        }
        10 -> {
            when(canVi) {
                0 -> arrayOf(0, 6)
                1 -> arrayOf(1, 5)
                2 -> arrayOf(2, 4)
                9 -> arrayOf(8, 10)
                else -> arrayOf(-1, -1)
            }
        }
        11 -> {
            when(canVi) {
                0 -> arrayOf(5, 11)
                1 -> arrayOf(0, 4)
                2 -> arrayOf(1, -1)
                3 -> arrayOf(3, -1)
                5 -> arrayOf(4, -1)
                9 -> arrayOf(7, 9)
                else -> arrayOf(-1, -1)
            }
        }
        12 -> {
            when(canVi) {
                0 -> arrayOf(4, 10)
                1 -> arrayOf(3, 11)
                2 -> arrayOf(0, -1)
                3 -> arrayOf(2, -1)
                5 -> arrayOf(3, -1)
                8 -> arrayOf(8, -1)
                9 -> arrayOf(6, 8)
                else -> arrayOf(-1, -1)
            }
        }
        else -> arrayOf(-1, -1)
    }
}

/**
 * Tứ đại cát thời
 */
fun Lunar.tuDaiCatThoi(chi: Int): Array<Int> {
    // Always returns four slots three apart; any chi outside the first two groups, including 0 or
    // 12, gets 1, 4, 7, 10.
    return when(chi) {
        1, 4, 7, 10 -> arrayOf(0, 3, 6, 9)
        2, 5, 8, 11 -> arrayOf(2, 5, 8, 11)
        else -> arrayOf(1, 4, 7, 10)
    }
}

/**
 * Giờ Hỷ thần
 */
fun Lunar.thoiHyThan(): Int {
    // Stems five apart share a slot, and -1 is reached only when canVi lies outside 0–9.
    return when (canVi) {

        0, 5 -> 2
        1, 6 -> 10
        2, 7 -> 8
        3, 8 -> 6
        4, 9 -> 4
        else -> -1
    }
}

/**
 * Giờ Thiên ất quí nhân
 */
fun Lunar.thoiThienAtQuiNhan(): Array<Int> {
    // Two-slot result; only a canVi outside 0–9 yields (-1, -1).
    return when (canVi) {

        0, 4, 6 -> arrayOf(1, 7)
        1, 5 -> arrayOf(0,8)
        2, 3 -> arrayOf(9,11)
        7 -> arrayOf(2,6)
        8, 9 -> arrayOf(3, 5)
        else -> arrayOf(-1, -1)
    }
}

/**
 * Giờ Thiên quan quí nhân
 */
fun Lunar.thoiThienQuanQuiNhan(): Array<Int> {
    return when (canVi) {
        0 -> arrayOf(9, -1)
        1 -> arrayOf(8, -1)
        2 -> arrayOf(0, -1)
        3 -> arrayOf(11, -1)
        4 -> arrayOf(3, -1)
        5 -> arrayOf(2, -1)
        6 -> arrayOf(6, -1)
        7 -> arrayOf(5, -1)
        8 -> arrayOf(1,7)
        9 -> arrayOf(4,10)
        else -> arrayOf(-1, -1)
    }
}

/**
 * Giờ phúc tinh
 */
fun Lunar.thoiPhucTinhQuiNhan(): Int {
    return when (canVi) {
        // For canVi k the target stem is CAN[(k + 2) mod 10], tested at one or two fixed hours
        // using the receiver's can; the first hour whose ThoiCan result matches is returned, else
        // -1, and canVi 9 always gives -1.
        0 ->  if (ThoiCan(can, 2) == CAN[2]) 2 else -1
        1 ->  if (ThoiCan(can, 1) == CAN[3]) 1 else if (ThoiCan(can, 11) == CAN[3]) 11 else -1
        2 ->  if (ThoiCan(can, 0) == CAN[4]) 0 else if (ThoiCan(can, 10) == CAN[4]) 10 else -1
        3 -> if (ThoiCan(can, 9) == CAN[5]) 9 else -1
        4 -> if (ThoiCan(can, 8) == CAN[6]) 8 else -1
        5 -> if (ThoiCan(can, 7) == CAN[7]) 7 else -1
        6 -> if (ThoiCan(can, 6) == CAN[8]) 6 else -1
        7 -> if (ThoiCan(can, 5) == CAN[9]) 5 else -1
        8 ->  if (ThoiCan(can, 4) == CAN[0]) 4 else -1
        else -> -1
    }
}


/**
 * Giờ Thiên Xá
 */
fun Lunar.thoiThienXa(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(3, -1)
        1, 6 -> arrayOf(1, 11)
        2, 7 -> arrayOf(9, -1)
        3, 8 -> arrayOf(7, -1)
        else -> arrayOf(5, -1)
    }
}

/**
 * Can ngũ hợp với ngày
 */
fun Lunar.thoiNguHop(): Int {
    // Shifts the stem by five and wraps once, so canVi 7 gives 12 − 10 = 2; canVi must lie in 0–9
    // for CAN[day] to stay in range.
    var day = (canVi + 5)
    if (day > 9) day -= 10
    // Scans hours 0–11 with the shifted stem, not the receiver's, and returns the first hour whose
    // ThoiCan value equals CAN[day]; first throws NoSuchElementException if none matches.
    return (0 until 12).first { s -> CAN[day] == ThoiCan(CAN[day], s) }
}

/**
 * Dương Quỹ
 */
fun Lunar.thoiDuongQuy(): Int {
    // Keyed by canVi, with stems 4 and 6 sharing slot 1 and every value outside 0–8 falling to 5.
    return when (canVi) {
        0 -> 7
        1 -> 8
        2 -> 9
        3 -> 11
        4, 6 -> 1
        5 -> 0
        7 -> 2
        8 -> 3
        else -> 5
    }
}

/**
 * Âm Quỹ
 */
fun Lunar.thoiAmQuy(): Int {
    return when (canVi) {
        0 -> 1
        1 -> 0
        2 -> 11
        3 -> 9
        4, 6 -> 7
        5 -> 8
        7 -> 6
        8 -> 5
        else -> 3
    }
}

/**
 * Thái dương
 */
fun Lunar.thoiThaiDuong(): Array<Int> {
    // Only canVi 1 yields two slots here (0 and 9).
    return when (canVi) {
        0, 5 -> arrayOf(7, -1)
        1 -> arrayOf(0, 9)
        2, 7 -> arrayOf(4, -1)
        3, 6, 8 -> arrayOf(8, -1)
        else -> arrayOf(3, -1)
    }
}

/**
 * Thái âm
 */
fun Lunar.thoiThaiAm(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(1, 10)
        1, 6 -> arrayOf(6, -1)
        2, 7 -> arrayOf(1, 10)
        3, 8 -> arrayOf(2, 11)
        else -> arrayOf(6, -1)
    }
}

/**
 * Thời ích Trường sinh
 */
fun Lunar.thoiTruongSinh(): Int {
    return when (canVi) {
        0 -> 11
        1 -> 6
        2, 4 -> 2
        3, 5 -> 9
        6 -> 5
        7 -> 0
        8 -> 8
        else -> 3
    }
}

/**
 * Thời Văn tinh
 */
fun Lunar.thoiVanTinh(): Int {
    // Consecutive stem pairs share a slot; 8, 9 and any out-of-range value fall to 8.
    return when (canVi) {
        0, 1 -> 11
        2, 3 -> 2
        4, 5 -> 6
        6, 7 -> 7
        else -> 8
    }
}

/**
 * Đế vượng
 */
fun Lunar.thoiDeVuong(): Int {
    return when (canVi) {
        0 -> 3
        1 -> 2
        2, 4 -> 6
        3, 5 -> 5
        6 -> 9
        7 -> 8
        8 -> 0
        else -> 11
    }
}

/**
 * Thời La thiên đại tiến
 */
fun Lunar.thoiLaThienDaiTien(): Int {
    // canVi 3 and 8 reach the else branch and give 9, along with any value outside 0–9.
    return when (canVi) {
        0 -> 0
        1 -> 3
        2 -> 6
        4, 5 -> 0
        6 -> 3
        7 -> 6
        9 -> 0
        else -> 9
    }
}

/**
 * Thời La thiên đại Thoái
 */
fun Lunar.thoiLaThienDaiThoai(): Int {
    return when (canVi) {
        1, 6 -> 8
        2, 7 -> 11
        0, 4, 5, 9 -> 5
        else -> 2
    }
}

/**
 * Ngũ phú
 */
fun Lunar.thoiNguPhu(): Int {
    // This table matches thoiBatLoc entry for entry; thoiDuongPhu and thoiQuocAn equal this result
    // plus 7 and plus 8 mod 12.
    return when (canVi) {
        0 -> 2
        1 -> 3
        2, 4 -> 5
        3, 5 -> 6
        6 -> 8
        7 -> 9
        8 -> 11
        else -> 0
    }
}

/**
 * Dương phú
 */
fun Lunar.thoiDuongPhu(): Int {
    return when (canVi) {
        0 -> 9
        1 -> 10
        2, 4 -> 0
        3, 5 -> 1
        6 -> 3
        7 -> 4
        8 -> 6
        else -> 7
    }
}

/**
 * Quốc ấn
 */
fun Lunar.thoiQuocAn(): Int {
    return when (canVi) {
        0 -> 10
        1 -> 11
        2, 4 -> 1
        3, 5 -> 2
        6 -> 4
        7 -> 5
        8 -> 7
        else -> 8
    }
}

/**
 * Bát lộc
 */
fun Lunar.thoiBatLoc(): Int {
    return when (canVi) {
        0 -> 2
        1 -> 3
        2, 4 -> 5
        3, 5 -> 6
        6 -> 8
        7 -> 9
        8 -> 11
        else -> 0
    }
}

/**
 * Thời thủy tinh
 */
fun Lunar.thoiThuyTinh(): Array<Int> {
    // Paired slots here and in the next four functions sit nine apart, as in (0, 9) or (2, 11).
    return when (canVi) {
        0, 5 -> arrayOf(0, 9)
        1 -> arrayOf(7, -1)
        2, 7 -> arrayOf(2, 11)
        3, 8 -> arrayOf(1, 10)
        6 -> arrayOf(6, -1)
        else -> arrayOf(5, -1)
    }
}

/**
 * Thời Mộc tinh
 */
fun Lunar.thoiMocTinh(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(2, 11)
        1 -> arrayOf(5, -1)
        2, 7 -> arrayOf(0, 9)
        3, 8 -> arrayOf(3, -1)
        6 -> arrayOf(4, -1)
        else -> arrayOf(7, -1)
    }
}

/**
 * Thời kim tinh
 */
fun Lunar.thoiKimTinh(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(6, -1)
        1 -> arrayOf(1, 10)
        2, 7 -> arrayOf(5, -1)
        3, 8 -> arrayOf(7, -1)
        6 -> arrayOf(0, 9)
        else -> arrayOf(2, 11)

    }
}

/**
 * Thời hỏa tinh
 */
fun Lunar.thoiHoaTinh(): Array<Int> {
    // Unlike its neighbours, canVi 4 and 9 are matched explicitly, so the else branch is reached
    // only outside 0–9.
    return when (canVi) {
        0, 1, 5 -> arrayOf(8, -1)
        2, 7 -> arrayOf(3, -1)
        3, 8 -> arrayOf(0, 9)
        4, 9 -> arrayOf(4, -1)
        else -> arrayOf(7, -1)
    }
}

/**
 * Thời thổ tinh
 */
fun Lunar.thoiThoTinh(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(4, -1)
        1 -> arrayOf(3, -1)
        2, 7 -> arrayOf(7, -1)
        3, 8 -> arrayOf(5, -1)
        6 -> arrayOf(2, 11)
        else -> arrayOf(0, 9)
    }
}

fun Lunar.thoiKien(): Int {
    // Returns the day's branch index unchanged.
    return chiVi
}

/**
 * Thời lục hợp
 */
fun Lunar.thoiLucHop(): Int {
    // Equals (1 − chiVi) mod 12, so chiVi 11 gives −10 + 12 = 2.
    return when (chiVi) {
        0 -> 1
        1 -> 0
        2 -> 11
        3 -> 10
        4 -> 9
        5 -> 8
        6 -> 7
        7 -> 6
        8 -> 5
        9 -> 4
        10 -> 3
        else -> 2

    }
}

/**
 * Thời tam hợp
 */
fun Lunar.thoiTamHop(): Array<Int> {
    // Returns the other two branches four and eight steps on, sorted ascending: chiVi 5 gives 9
    // and 13 − 12 = 1, hence (1, 9).
    return when (chiVi) {
        0 -> arrayOf(4, 8)
        1 -> arrayOf(5, 9)
        2 -> arrayOf(6, 10)
        3 -> arrayOf(7, 11)
        4 -> arrayOf(0, 8)
        5 -> arrayOf(1, 9)
        6 -> arrayOf(2, 10)
        7 -> arrayOf(3, 11)
        8 -> arrayOf(0, 4)
        9 -> arrayOf(1, 5)
        10 -> arrayOf(2, 6)
        else -> arrayOf(3, 7)
    }
}

/**
 * Thời dịch mã
 */
fun Lunar.thoiDichMa(): Int {
    // Branches four apart form groups of three that share a slot.
    return when (chiVi) {
        2, 6, 10 -> 8
        9, 1, 5 -> 11
        0, 4, 8 -> 2
        else -> 5
    }
}

/**
 * Thời vũ khúc
 */
fun Lunar.thoiVuKhuc(): Array<Int> {
    // This and the next three functions group chiVi by remainder mod 3: remainder 1, remainder 0,
    // and the rest (2, 5, 8, 11).
    return when (chiVi) {
        1, 4, 10, 7 -> arrayOf(10, -1)
        0, 3, 6, 9 -> arrayOf(1, 4)
        else -> arrayOf(7, -1)
    }
}

/**
 * Thời tham lang
 */
fun Lunar.thoiThamLang(): Array<Int> {
    return when (chiVi) {
        1, 4, 10, 7 -> arrayOf(6, -1)
        0, 3, 6, 9 -> arrayOf(9, -1)
        else -> arrayOf(0, 3)
    }
}

/**
 * Thời tả phụ
 */
fun Lunar.thoiTaPhu(): Array<Int> {
    return when (chiVi) {
        1, 4, 10, 7 -> arrayOf(8, -1)
        0, 3, 6, 9 -> arrayOf(2, 11)
        else -> arrayOf(5, -1)
    }
}

/**
 * Thời hữu bật
 */
fun Lunar.thoiHuuBat(): Array<Int> {
    return when (chiVi) {
        1, 4, 10, 7 -> arrayOf(7, -1)
        0, 3, 6, 9 -> arrayOf(10, -1)
        else -> arrayOf(1, 4)
    }
}

/**
 * Thời ty kiến : can hợp với ngày
 */
fun Lunar.thoiTyKien(can: Int): Int {
    // The parameter can shadows the receiver's can property and is passed to ThoiCan as the hour;
    // the result is 1 only when the stem found sits at index canVi in CAN, and indexOf returns -1
    // when it is absent, which yields 0.
    return if (canVi == CAN.indexOf(ThoiCan(CAN[canVi], can))) 1 else 0
}

/**
 * Ngũ Bất ngộ
 */
fun Lunar.thoiNguBatNgo(): Int {
    // Returns a stem index, not an hour: (canVi + 6) mod 10, so canVi 7 gives 13 − 10 = 3.
    var can = (canVi + 6)
    if (can > 9) {
        can -= 10
    }
    return can
}

/**
 * Thời tỏa thần
 */
fun Lunar.thoiToaThan(): Int {
    return when (chiVi) {
        0, 6 -> 4
        1, 7 -> 6
        2, 8 -> 8
        3, 9 -> 10
        4, 10 -> 0
        else -> 2

    }
}

/**
 * Thời ngũ quý
 */
fun Lunar.thoiNguQuy(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(5, 6)
        1, 6 -> arrayOf(2, 3)
        2, 7 -> arrayOf(0, 1)
        3, 8 -> arrayOf(10, 11)
        else -> arrayOf(8, 9)
    }
}

/**
 * Thời la hầu
 */
fun Lunar.thoiLaHau(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(5, -1)
        1 -> arrayOf(2, 11)
        2, 3, 7, 8 -> arrayOf(6, -1)
        else -> arrayOf(1, 10)
    }
}

/**
 * Thời kế đô
 */
fun Lunar.thoiKeDo(): Int {
    return when (canVi) {
        0 -> 3
        5, 6 -> 3
        1, 3, 8 -> 4
        else -> 8
    }
}

/**
 * Thời Lục mậu : Chi can Mậu
 */
fun Lunar.thoiLucMau(): Int {
    // Returns the first hour 0–11 whose ThoiCan value for the receiver's can equals CAN[4]; first
    // throws if no hour matches.
    return (0 until 12).first { s -> CAN[4] == ThoiCan(can, s) }
}

/**
 * Thời Mộ khố
 */
fun Lunar.thoiMoKho(): Int {
    return when (canVi) {
        0, 9 -> 7
        1, 2, 4 -> 10
        3, 5, 6 -> 1
        else -> 4
    }
}

/**
 * Thời xung phá : Chi+6 (Chi đối xung)
 */
fun Lunar.thoiXungPha(): Int {
    // Equals (chiVi + 6) mod 12, the opposite branch.
    return when (chiVi) {
        0 -> 6
        1 -> 7
        2 -> 8
        3 -> 9
        4 -> 10
        5 -> 11
        6 -> 0
        7 -> 1
        8 -> 2
        9 -> 3
        10 -> 4
        else -> 5
    }
}

/**
 * Thời lục hình, -1 khi không có
 */
fun Lunar.thoi6Hinh(): Int {
    // Indexed by chiVi; -1 entries mean the branch has no counterpart, so chiVi 0 gives 3 and
    // chiVi 3 gives -1.
    val hinh = arrayOf(3, 10, 5, -1, 7, -1, 9, -1, 11, -1, -1, -1)
    // A chiVi at or beyond CHI.size returns -1 before the array is indexed.
    if (chiVi >= CHI.size) {
        return -1
    }
    return hinh[chiVi]
}

/**
 * Thời tam hình
 */
fun Lunar.thoi3Hinh(): Int {
    // Branches 4, 6, 9 and 11 map to themselves.
    return when (chiVi) {
            0 -> 3
            1 -> 10
            2 -> 5
            3 -> 0
            4 -> 4
            5 -> 8
            6 -> 6
            7 -> 1
            8 -> 2
            9 -> 9
            10 -> 7
            else -> 11
        }

}

/**
 * Thời Lục hại
 */
fun Lunar.thoi6Hai(): Int {
    // Computes (7 − chiVi) mod 12 with a single wrap: chiVi 9 gives −2 + 12 = 10.
    val h = 7 - chiVi
    return if (h < 0) {
        h + 12
    } else h
}

/**
 * Thời thiên cương
 */
fun Lunar.thoiThienCuong(): Int {
    // Follows (3 + 7·chiVi) mod 12, so chiVi 4 gives 31 mod 12 = 7; thoiHaKhoi is always this
    // value plus 6 mod 12.
    return when (chiVi) {
            0 -> 3
            1 -> 10
            2 -> 5
            3 -> 0
            4 -> 7
            5 -> 2
            6 -> 9
            7 -> 4
            8 -> 11
            9 -> 6
            10 -> 1
            else -> 8

    }
}

/**
 * Thời hà khôi
 */
fun Lunar.thoiHaKhoi(): Int {
    // Follows (9 + 7·chiVi) mod 12: chiVi 2 gives 23 mod 12 = 11.
    return when (chiVi) {
        0 -> 9
        1 -> 4
        2 -> 11
        3 -> 6
        4 -> 1
        5 -> 8
        6 -> 3
        7 -> 10
        8 -> 5
        9 -> 0
        10 -> 7
        else -> 2

    }
}

/**
 * Thời cô thần
 */
fun Lunar.thoiCoThan(): Int {
    // Equals (chiVi + 10) mod 12.
    return when (chiVi) {
            0 -> 10
            1 -> 11
            2 -> 0
            3 -> 1
            4 -> 2
            5 -> 3
            6 -> 4
            7 -> 5
            8 -> 6
            9 -> 7
            10 -> 8
            else -> 9

    }
}

/**
 * Thời quả tú
 */
fun Lunar.thoiQuaTu(): Int {
    // Equals (chiVi + 4) mod 12.
    return when (chiVi) {
        0 -> 4
        1 -> 5
        2 -> 6
        3 -> 7
        4 -> 8
        5 -> 9
        6 -> 10
        7 -> 11
        8 -> 0
        9 -> 1
        10 -> 2
        else -> 3

    }
}

/**
 * Thời thiên cẩu hạ thực
 */
fun Lunar.thoiThienCauHaThuc(): Int {
    // Equals (chiVi + 11) mod 12, the preceding branch.
    return when (chiVi) {
        0 -> 11
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        5 -> 4
        6 -> 5
        7 -> 6
        8 -> 7
        9 -> 8
        10 -> 9
        else -> 10

    }
}

/**
 * Thời cô mộ sát
 */
fun Lunar.thoiCoMoSat(): Int {
    // Groups chiVi by remainder mod 3.
    return when (chiVi) {
        0, 3, 6, 9 -> 5
        1, 4, 7, 10 -> 1
        else -> 9
    }
}

/**
 * Thời thiên bình
 */
fun Lunar.thoiThienBinh(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(2, -1)
        1, 6 -> arrayOf(0, 10)
        2, 7 -> arrayOf(8, -1)
        3, 8 -> arrayOf(6, -1)
        else -> arrayOf(4, -1)
    }
}

/**
 * Thời địa bình
 */
fun Lunar.thoiDiaBinh(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(6, -1)
        1, 6 -> arrayOf(4, -1)
        2, 7 -> arrayOf(2, -1)
        3, 8 -> arrayOf(0, 10)
        else -> arrayOf(8, -1)
    }
}

/**
 * Thời lôi binh
 */
fun Lunar.thoiLoiBinh(): Array<Int> {
    return when (canVi) {
        0, 5 -> arrayOf(4, -1)
        1, 6 -> arrayOf(2, -1)
        2, 7 -> arrayOf(10, -1)
        3, 8 -> arrayOf(8, -1)
        else -> arrayOf(6, -1)
    }
}

/**
 * Thời thiên tặc
 */
fun Lunar.thoiThienTac(): Array<Int> {
    // canVi 2, 3 and 9 share slot 2, while 8 gives (2, 5).
    return when (canVi) {
        0, 1 -> arrayOf(8, -1)
        2, 3, 9 -> arrayOf(2, -1)
        4, 5 -> arrayOf(9, -1)
        6, 7 -> arrayOf(3, -1)
        else -> arrayOf(2, 5)
    }
}

/**
 * Thời Kiếp Sát
 */
fun Lunar.thoiKiepSat(): Int {
    // Branches four apart (same remainder mod 4) share a slot.
    return when (chiVi) {
            0, 4, 8 -> 5
            1, 5, 9 -> 2
            2, 6, 10 -> 11
            else -> 8

    }
}

/**
 * Not an extension: for chi 1, 4, 7 or 10 it returns chi + 1, chi + 5 and chi + 9 mod 12, so chi 7
 * gives 8, 0 and 4; any other chi returns an empty array.
 */
fun thoi3SatMenh(chi: Int): Array<Int> {
    return when (chi) {
        1 -> arrayOf(2, 6, 10)
        4 -> arrayOf(5, 9, 1)
        7 -> arrayOf(8, 0, 4)
        10 -> arrayOf(11, 3, 7)
        else -> arrayOf()
    }
}

fun thoiCuuXu(canVi: Int, chiVi: Int): Int {
    // Returns 1 when canVi is 1, 5 or 7 with chiVi 3 or 9, or when canVi is 4 or 8 with chiVi 0 or
    // 6; all other pairs give 0.
    return if ((canVi == 1 && chiVi == 3) || (canVi == 1 && chiVi == 9) || (canVi == 4 && chiVi == 6) ||
            (canVi == 4 && chiVi == 0) || (canVi == 5 && chiVi == 3) ||
            (canVi == 5 && chiVi == 9) || (canVi == 7 && chiVi == 3) || (canVi == 7 && chiVi == 9) || (canVi == 8 && chiVi == 0) || (canVi == 8 && chiVi == 6)) 1
    else 0
}
