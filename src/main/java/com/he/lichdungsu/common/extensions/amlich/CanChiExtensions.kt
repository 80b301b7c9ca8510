/*
 * Provides Vietnamese can chi calendar lookups as top-level tables and extension functions that
 * work on positions in CAN, CHI, HANH and NAP_AM_5_HANH. Year and month stem-branch pairs come
 * from index arithmetic, and the two relation functions map each pair to an element relation.
 * napAmVi turns a pair into a 0..29 nạp âm index, which napAmHanh, napAmHop, napAmKyTuoi,
 * napAmCanChi and napAmHanhKhac then consume. The branch relations (hợp, xung, hình, hại, phá,
 * tuyệt) are plain table lookups by chiIndex. The element maps are shared mutable globals that the
 * relation functions read on every call.
 */
package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.CanChi
import com.he.lichdungsu.domain.model.Lunar
import java.util.Calendar

/**
 * can chi : thiên can địa chi
 */
val CAN = arrayListOf("Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm", "Quý")
val CHI = arrayListOf("Tý", "Sửu", "Dần", "Mão", "Thìn", "Tị", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi")
/**
 * The order matters: the relation code treats index i+1 (mod 5) as the element i generates, and
 * index i+2 (mod 5) as the one it overcomes.
 */
val HANH = arrayListOf("Mộc", "Hỏa", "Thổ", "Kim", "Thủy")
/**
 * Indexed by the 0..29 value from napAmVi; each consecutive pair of stem-branch combinations
 * shares one entry.
 */
val NAP_AM_5_HANH = arrayListOf(
    "Hải trung Kim", "Lô trung Hỏa", "Đại lâm Mộc", "Lộ bàng Thổ", "Kiếm phong Kim",
    "Sơn đầu Hỏa", "Giản hạ Thủy", "Thành đầu Thổ", "Bạch lạp Kim", "Dương liễu Mộc",
    "Tuyền trung Thủy", "Ốc thượng Thổ", "Phích lịch Hỏa", "Tùng bách Mộc", "Trường lưu Thủy",
    "Sa trung Kim", "Sơn hạ Hỏa", "Bình địa Mộc", "Bích thượng Thổ", "Kim bạc Kim",
    "Phúc đăng Hỏa", "Thiên hà Thủy", "Đại dịch Thổ", "Thoa xuyến Kim", "Tang chá Mộc",
    "Đại khê Thủy", "Sa trung Thổ", "Thiên thượng Hỏa", "Thạch lựu Mộc", "Đại hải Thủy"
)

// lục hợp: vị trí chi hợp với từng chi
val LUC_HOP = arrayListOf(1, 0, 11, 10, 9, 8, 7, 6, 5, 4, 3 , 2)

// ngũ hành của can
var CAN_HANH_MAP = mutableMapOf("Giáp" to "Mộc", "Ất" to "Mộc", "Bính" to "Hỏa", "Đinh" to "Hỏa", "Mậu" to "Thổ", "Kỷ" to "Thổ", "Canh" to "Kim", "Tân" to "Kim", "Nhâm" to "Thủy", "Quý" to "Thủy")

//ngũ hành của chi
var CHI_HANH_MAP = mutableMapOf("Tý" to "Thủy", "Sửu" to "Thổ", "Dần" to "Mộc", "Mão" to "Mộc", "Thìn" to "Thổ", "Tị" to "Hỏa", "Ngọ" to "Hỏa", "Mùi" to "Thổ", "Thân" to "Kim", "Dậu" to "Kim", "Tuất" to "Thổ", "Hợi" to "Thủy")

/**
 * Keys cover 0..29; napAmKyTuoi falls back to 0 when a key is absent.
 */
var KI_TUOI_MAP = mutableMapOf(0 to 9, 1 to 4, 2 to 11, 3 to 6, 4 to 13,
    5 to 8, 6 to 27, 7 to 10, 8 to 17, 9 to 18,
    10 to 1, 11 to 14, 12 to 15, 13 to 22, 14 to 5,
    15 to 24, 16 to 19, 17 to 15, 18 to 21, 19 to 28,
    20 to 23, 21 to 12, 22 to 25, 23 to 2, 24 to 3,
    25 to 16, 26 to 29, 27 to 0, 28 to 7, 29 to 20)


fun Lunar.dayLunarToCanChi(): CanChi {
    return CanChi(can, chi)
}

fun Lunar.yearLunarToCanChi(): CanChi {
    // Example: 1984 gives 120, so index 0 and 0, which is Giáp Tý. Years before 1864 make the sum
    // negative, and the list lookup then throws.
    val canIndex = ((year - 1900) + 36) % 10
    val chiIndex = ((year - 1900) + 36) % 12
    return CanChi(CAN[canIndex], CHI[chiIndex])
}


fun Calendar.solarToCanChi(): CanChi {
    val lunar = this.getLunarDate()
    val dayOfMonth = get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH is zero-based, so January 1900 gives 0 and each later month adds one.
    var monthIndex = (get(Calendar.YEAR) - 1900) * 12 + get(Calendar.MONTH)
    var canIndex = (monthIndex + 12) % 10
    var chiIndex = (monthIndex + 12) % 12
    var canChi = CanChi(CAN[canIndex], CHI[chiIndex])
    // From day lunar.khoiTiet of the solar month onward, the index moves one month further, using
    // offset 13 instead of 12. For example, January 1900 gives Bính Tý before that day and Đinh Sửu
    // from it.
    if (dayOfMonth >= lunar.khoiTiet) {
        monthIndex += 13
        canIndex = monthIndex % 10
        chiIndex = monthIndex % 12
        canChi = CanChi(CAN[canIndex], CHI[chiIndex])
    }
    return canChi
}

/**
 * Both names are mapped to HANH positions, and the branches test how far the can element sits
 * ahead of the chi element around the five-step cycle, with the extra clauses handling
 * wrap-around. Example: Giáp Tý gives Mộc 0 and Thủy 4, a distance of four steps, so it falls to
 * the final branch, Thủy sinh Mộc.
 */
fun CanChi.soCanChiVi() : String? {
    val nguHanhCan = CAN_HANH_MAP[can]
    val nguHanhChi = CHI_HANH_MAP[chi]
    val viCan = HANH.indexOfFirst { it == nguHanhCan }
    val viChi = HANH.indexOfFirst { it == nguHanhChi }
    return when {
        viCan == viChi -> "Tương Đồng (Tỷ Hòa)($nguHanhCan), là ngày cát."
        viCan == viChi - 1 || (viCan == 4 && viChi == 0) -> "Can Sinh Chi ($nguHanhCan sinh $nguHanhChi), là ngày cát (bảo nhật)."
        viCan == viChi - 2 || (viCan == 3 && viChi == 0) || (viCan == 4 && viChi == 1) -> "Can Khắc Chi ($nguHanhCan khắc $nguHanhChi), là ngày cát trung bình (chế nhật)."
        viCan == viChi - 3 || (viCan == 2 && viChi == 0) || (viCan == 3 && viChi == 1) || (viCan == 4 && viChi == 2) -> "Chi Khắc Can ($nguHanhChi khắc $nguHanhCan), là ngày hung (phạt nhật)"
        else -> "Chi Sinh Can ($nguHanhChi sinh $nguHanhCan), là ngày cát (nghĩa nhật)."
    }
}

/**
 * Uses the same branch order and conditions as soCanChiVi, so each label corresponds one to one to
 * a relation there.
 */
fun CanChi.soCanChiVi28Tu() : String? {
    val nguHanhCan = CAN_HANH_MAP[can]
    val nguHanhChi = CHI_HANH_MAP[chi]
    val viCan = HANH.indexOfFirst { it == nguHanhCan }
    val viChi = HANH.indexOfFirst { it == nguHanhChi }
    return when {
        viCan == viChi -> "VƯỢNG"
        viCan == viChi - 1 || (viCan == 4 && viChi == 0) -> "TƯỚNG"
        viCan == viChi - 2 || (viCan == 3 && viChi == 0) || (viCan == 4 && viChi == 1) -> "TỬ"
        viCan == viChi - 3 || (viCan == 2 && viChi == 0) || (viCan == 3 && viChi == 1) || (viCan == 4 && viChi == 2) -> "TỪ"
        else -> "HƯU"
    }
}


/**
 * Tìm nạp âm của canchi
 * @return Pair(vị trí trên danh sách nạp âm, tên của nạp âm)
 */

fun CanChi.napAmVi(): Pair<Int, String> {
    // x is the stem pair number (canIndex / 2) and y an offset per branch pair; the sum modulo 30
    // picks the nạp âm. Example: Bính Dần gives x 1 and y 25, so (25 + 6) % 30 = 1, which is Lô
    // trung Hỏa.
    val x = when (canIndex) {
        in 0..1 -> 0
        in 2..3 -> 1
        in 4..5 -> 2
        in 6..7 -> 3
        in 8..9 -> 4
        else -> 0
    }
    val y =  when (chiIndex) {
        in 0..1 -> 0
        in 2..3 -> 25
        in 4..5 -> 20
        in 6..7 -> 15
        in 8..9 -> 10
        in 10..11 -> 5
        else -> 0
    }

    val napAmVi = (y + x * 6) % 30
    return Pair(napAmVi, NAP_AM_5_HANH[napAmVi])
}

/**
 * Tìm khồng vọng của ngày.
 * @return Giờ không vọng.
 */
fun Lunar.khongVong() : Int {
    val kvList = arrayOf(10, 8, 6, 4, 2, 0)
    // Normalises the branch-minus-stem difference to 0..11. For matching stem and branch parity
    // this is even.
    val hieu = if (chiVi - canVi < 0) {
        chiVi - canVi + 12
    } else {
        chiVi - canVi
    }
    // The mapping equals (hieu + 10) % 12. For example, Giáp Tuất gives 10 - 0 = 10, which falls
    // to else and returns 8.
    return when (hieu) {
        0 -> kvList[0]
        2 -> kvList[5]
        4 -> kvList[4]
        6 -> kvList[3]
        8 -> kvList[2]
        else -> kvList[1]
    }
}

/**
 * Tìm khồng vọng của giờ
 * @return Giờ không vọng.
 */
fun Lunar.gioKhongVong() : Int {
    val kvList = arrayOf(10, 8, 6, 4, 2, 0)
    // Stems five apart share a result: 0 and 5 give 8, down to 4 and 9 giving 0.
    return when (canVi) {
        0, 5 -> kvList[1]
        1, 6 -> kvList[2]
        2, 7 -> kvList[3]
        3, 8 -> kvList[4]
        4, 9 -> kvList[5]
        else -> 0
    }
}

fun Int.napAmKyTuoi(): Pair<Int, Int> {
    // Three steps back around the 30-entry cycle. For example, 0 gives 27 and 5 gives 2.
    val kyTuoi = (this + 27) % 30
    val xungTuoi = KI_TUOI_MAP[this] ?: 0
    return Pair(kyTuoi, xungTuoi)
}

fun Int.napAmHop(): List<Int> {
    val napAmHanh = napAmHanh()
    // Dispatches on the element from napAmHanh; each helper returns an empty list for indices
    // outside its own guard.
    return when (napAmHanh) {
        0 -> napAmMocHop()
        1 -> napAmHoaHop()
        2 -> napAmThoHop()
        3 -> napAmKimHop()
        4 -> napAmThuyHop()
        else -> listOf()
    }
}


fun Int.napAmMocHop() : List<Int> {
    return when (this) {
        2, 9, 13, 17, 24, 28 -> listOf(3, 22, 26)
        else -> emptyList()
    }
}

fun Int.napAmHoaHop() : List<Int> {
    return when (this) {
        1, 5, 12, 16, 17, 20, 27 -> listOf(4, 15)
        else -> emptyList()
    }
}

fun Int.napAmThoHop() : List<Int> {
    return when (this) {
        3, 7, 11, 17, 18, 22, 26 -> listOf(21, 29)
        else -> emptyList()
    }
}

fun Int.napAmKimHop() : List<Int> {
    return when (this) {
        0, 4, 8, 15, 19, 23 -> listOf(17)
        else -> emptyList()
    }
}

fun Int.napAmThuyHop() : List<Int> {
    return when (this) {
        6, 10, 14, 21, 25, 29 -> listOf(12, 16, 27)
        else -> emptyList()
    }
}

fun CanChi.napAmCanChi(kiTuoi: Int): CanChi {
    // Builds the first combination of the given nạp âm index, then moves to its partner when the
    // receiver's stem is odd. Example: 27 gives 54, which is Mậu Ngọ, or Kỷ Mùi for an odd stem.
    // For 0..29 the indices stay within 9 and 11.
    var canVi = (kiTuoi * 2) % 10
    var chiVi = (kiTuoi * 2) % 12
    if (canIndex % 2 != 0) {
        canVi++
        chiVi++
    }
    return CanChi(CAN[canVi], CHI[chiVi])
}

/**
 * Lấy hành của nạp âm và hành bị nó khắc
 * @return Pair(hành của nạp âm, hành bị khắc)
 */

fun CanChi.napAmHanhKhac(): Pair<Int, Int> {
    val napAmCon = napAmVi().first
    val napAmHanh = napAmCon.napAmHanh()
    // Adds two steps with wrap-around. For example, Kim 3 gives 5, which wraps to 0, Mộc.
    var hanhKhac = napAmHanh + 2
    if (hanhKhac > 4) {
        hanhKhac -= 5
    }
    return Pair(napAmHanh, hanhKhac)
}

fun CanChi.chiViHop(): Pair<Int, String> {
    val chiHop = LUC_HOP[chiIndex]
    return Pair(chiHop, CHI[chiHop])
}

fun CanChi.chi3HopVi(): Triple<Int, Int, Int> {
    // The first two values are the other members of the branch's three-way group, which are four
    // and eight steps away. The third value is a number shared by the whole group and stays within
    // HANH's index range.
    return when (chiIndex) {
        0 -> Triple(4, 8, 4)
        1 -> Triple(5, 9, 3)
        2 -> Triple(6, 10, 1)
        3 -> Triple(7, 11, 0)
        4 -> Triple(0, 8, 4)
        5 -> Triple(1, 9, 3)
        6 -> Triple(2, 10, 1)
        7 -> Triple(3, 11, 0)
        8 -> Triple(0, 4, 4)
        9 -> Triple(1, 5, 3)
        10 -> Triple(2, 6, 1)
        11 -> Triple(3, 7, 0)
        else -> Triple(-1, -1, 0)
    }
}

fun CanChi.chiXung(): String {
    // Opposite branch, six steps away. For example, Thân 8 gives 14 - 12 = 2, Dần.
    val chiXungIndex = chiIndex + 6
    val chiXung = if (chiXungIndex >= 12) {
        chiXungIndex - 12
    } else {
        chiXungIndex
    }
    return CHI[chiXung]
}

fun CanChi.tamHinh(): String? {
    val tamHinh = arrayListOf(3, 10, 5, 0, 4, 8, 6, 1, 2, 9, 7, 11)
    return if (chiIndex >= tamHinh.size) {
        null
    } else {
        CHI[tamHinh[chiIndex]]
    }
}

fun CanChi.lucHinh(): String? {
    // A value of -1 marks branches with no entry, and these return null.
    val lucHinh = arrayListOf(3, 10, 5, 0, 7, -1, 9, -1, 11, -1, -1, -1)
    return if (chiIndex >= lucHinh.size) {
        null
    } else {
        if (lucHinh[chiIndex] == -1) {
            null
        } else {
            CHI[lucHinh[chiIndex]]
        }
    }
}

fun CanChi.lucHai(): String? {
    // Symmetric pairing: i pairs with 7 - i for 0..7, and with 19 - i for 8..11.
    val lucHai = arrayListOf(7, 6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8)
    return if (chiIndex >= lucHai.size) {
        null
    } else {
        CHI[lucHai[chiIndex]]
    }
}

fun CanChi.tuongPha(): String? {
    // Symmetric pairing: even i goes to i + 9 and odd i to i + 3, both modulo 12.
    val tuongPha = arrayListOf(9, 4, 11, 6, 1, 8,3,10,5,0,7,2)
    return if (chiIndex >= tuongPha.size) {
        null
    } else {
        CHI[tuongPha[chiIndex]]
    }
}

fun CanChi.tuTuyet(): String? {
    val tuTuyet = arrayListOf(5, 7, 9, 8, 10, 0, 11, 1, 3, 2, 4, 6)
    return if (chiIndex >= tuTuyet.size) {
        null
    } else {
        CHI[tuTuyet[chiIndex]]
    }
}


/**
 * Lấy các vị trí tam hợp của chi
 */
fun chi3Hop(chi: String): List<Int> {
    return chiVi3Hop(chiVi(chi))
}

/**
 * Lấy vị trí của chi
 */

fun chiVi(chi: String) = CHI.indexOf(chi)

/**
 * The returned order is fixed per group rather than starting at c; any value outside 0..11,
 * including -1 from an unknown name, gives three zeros.
 */
fun chiVi3Hop(c: Int): List<Int> {
    return when (c) {
        0, 4, 8 -> listOf(4, 0, 8)
        1, 5, 9 -> listOf(9, 5, 1)
        2, 6, 10 -> listOf(2, 6, 10)
        3, 7, 11 -> listOf(11, 3, 7)
        else -> listOf(0,0,0)
    }
}

/**
 * Lấy vị trí chi lục hợp với chi
 */

fun chiHop(chi: String) : Int {
    // An unknown name gives -1 from chiVi, and LUC_HOP[-1] then throws.
    val chiIndex = chiVi(chi)
    return LUC_HOP[chiIndex]
}

/**
 * Ngũ hành của nạp âm
 */

fun Int.napAmHanh(): Int {
    // Returns a HANH position. Every index not listed, including out-of-range values, counts as
    // Mộc 0.
    return when (this) {
        0, 4, 8, 15, 19, 23 -> 3 //Kim
        1, 5, 12, 16, 20, 27 -> 1 //Hỏa
        3, 7, 11, 18, 22, 26 -> 2 //Thổ
        6, 10, 14, 21, 25, 29 -> 4 //Thủy
        else -> 0
    }
}

fun Int.toMonthStr(): String? {
    // Only 1..12 map to a name; other values return null.
    return when(this) {
        1 -> "Tháng Giêng"
        2 -> "Tháng Hai"
        3 -> "Tháng Ba"
        4 -> "Tháng Bốn"
        5 -> "Tháng Năm"
        6 -> "Tháng Sáu"
        7 -> "Tháng Bảy"
        8 -> "Tháng Tám"
        9 -> "Tháng Chín"
        10 -> "Tháng Mười"
        11 -> "Tháng Một"
        12 -> "Tháng Chạp"
        else -> null
    }
}
