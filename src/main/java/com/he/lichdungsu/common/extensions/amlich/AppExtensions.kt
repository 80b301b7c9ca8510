package com.he.lichdungsu.common.extensions.amlich

// 12 trực, Kiến first: the trực of a day is (day branch - tiết-month branch) mod 12
val TRUC12 = listOf("Kiến", "Trừ", "Mãn", "Bình", "Định", "Chấp", "Phá", "Nguy", "Thành", "Thu", "Khai", "Bế")

// 24 solar terms in TietKhi's order (Tiểu Hàn first), spelled as the phi tinh tables spell them
val TIET = listOf(
    "Tiểu Hàn", "Đại Hàn", "Lập Xuân", "Vũ Thủy", "Kim Trập", "Xuân Phân", "Thanh Minh", "Cốc Vũ",
    "Lập Hạ", "Tiểu Mãn", "M. Chủng", "Hạ Chí", "Tiểu Thử", "Đại Thử", "Lập Thu", "Xử Thử",
    "Bạch lộ", "Thu Phân", "Hàn Lộ", "S. Giáng", "Lập Đông", "Tiểu Tuyết", "Đại Tuyết", "Đông Chí"
)

// 28 mansions in four groups of seven (east, north, west, south)
val THANH_LONG = listOf("Giác", "Cang", "Đê", "Phòng", "Tâm", "Vĩ", "Cơ")
val HUYEN_VU = listOf("Đẩu", "Ngưu", "Nữ", "Hư", "Nguy", "Thất", "Bích")
val BACH_HO = listOf("Khuê", "Lâu", "Vị", "Mão", "Tất", "Chủy", "Sâm")
val CHU_TUOC = listOf("Tỉnh", "Quỷ", "Liễu", "Tinh", "Trương", "Dực", "Chẩn")
val SAO = THANH_LONG + HUYEN_VU + BACH_HO + CHU_TUOC

// The same 28, starting at Hư (index of Tinh28Tu)
val TINH28 = SAO.drop(10) + SAO.take(10)

// Lunar month names without "Tháng ", keyed 1..12
val mapMonthStr: Map<Int, String> = (1..12).associateWith { it.toMonthStr()!!.removePrefix("Tháng ") }
val MONTH = mapMonthStr

/** Capitalises the first letter of every word: "thiên đức" gives "Thiên Đức". */
fun String.capitalizeFull(): String = split(" ").joinToString(" ") { it.replaceFirstChar { c -> c.uppercaseChar() } }
