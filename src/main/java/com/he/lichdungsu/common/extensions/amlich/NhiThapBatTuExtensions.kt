package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.NhiThapBatTuModel
import java.util.Calendar

// The 28 mansions in SAO order: name, sao, element (thất diệu), animal, verdict
private val SAO_28 = listOf(
    listOf("Giác Mộc Giao", "Giác", "Mộc", "Giao (thuồng luồng)", "Sao tốt: lợi cưới hỏi, xây dựng, thi cử; kỵ chôn cất, sửa mộ."),
    listOf("Cang Kim Long", "Cang", "Kim", "Long (rồng)", "Sao xấu: kỵ cưới hỏi, xây dựng, chôn cất; chỉ nên cắt may áo màn."),
    listOf("Đê Thổ Lạc", "Đê", "Thổ", "Lạc (lạc đà)", "Sao xấu: kỵ xây dựng, cưới hỏi, chôn cất, xuất hành đường thủy."),
    listOf("Phòng Nhật Thố", "Phòng", "Nhật", "Thố (thỏ)", "Sao tốt: lợi xây dựng, cưới hỏi, chôn cất, mua bán."),
    listOf("Tâm Nguyệt Hồ", "Tâm", "Nguyệt", "Hồ (cáo)", "Sao xấu: kỵ khởi công, cưới hỏi, kiện tụng, chôn cất."),
    listOf("Vĩ Hỏa Hổ", "Vĩ", "Hỏa", "Hổ (cọp)", "Sao tốt: lợi xây dựng, cưới hỏi, chôn cất, khai trương."),
    listOf("Cơ Thủy Báo", "Cơ", "Thủy", "Báo (beo)", "Sao tốt: lợi xây dựng, chôn cất, khai trương, làm thủy lợi."),
    listOf("Đẩu Mộc Giải", "Đẩu", "Mộc", "Giải (cua)", "Sao tốt: lợi xây dựng, sửa mộ, may mặc, khai trương."),
    listOf("Ngưu Kim Ngưu", "Ngưu", "Kim", "Ngưu (trâu)", "Sao xấu: kỵ khởi công, cưới hỏi, xây dựng, mở cửa hàng."),
    listOf("Nữ Thổ Bức", "Nữ", "Thổ", "Bức (dơi)", "Sao xấu: kỵ cưới hỏi, chôn cất, kiện tụng, làm nhà."),
    listOf("Hư Nhật Thử", "Hư", "Nhật", "Thử (chuột)", "Sao xấu: kỵ xây dựng, cưới hỏi, khai trương, xuất hành."),
    listOf("Nguy Nguyệt Yến", "Nguy", "Nguyệt", "Yến (chim én)", "Sao xấu: kỵ dựng nhà, trổ cửa, chôn cất, đi thuyền."),
    listOf("Thất Hỏa Trư", "Thất", "Hỏa", "Trư (heo)", "Sao tốt: lợi mọi việc, nhất là xây dựng, cưới hỏi, chôn cất."),
    listOf("Bích Thủy Du", "Bích", "Thủy", "Du (rái cá)", "Sao tốt: lợi xây dựng, cưới hỏi, chôn cất, khai trương."),
    listOf("Khuê Mộc Lang", "Khuê", "Mộc", "Lang (sói)", "Sao xấu: kỵ khai trương, chôn cất, trổ cửa; tốt cho học hành."),
    listOf("Lâu Kim Cẩu", "Lâu", "Kim", "Cẩu (chó)", "Sao tốt: lợi xây dựng, cưới hỏi, may mặc, mở cửa hàng."),
    listOf("Vị Thổ Trĩ", "Vị", "Thổ", "Trĩ (chim trĩ)", "Sao tốt: lợi khởi công, cưới hỏi, chôn cất, kiện tụng."),
    listOf("Mão Nhật Kê", "Mão", "Nhật", "Kê (gà)", "Sao xấu: kỵ xây dựng, cưới hỏi, trổ cửa, khai trương."),
    listOf("Tất Nguyệt Ô", "Tất", "Nguyệt", "Ô (quạ)", "Sao tốt: lợi khởi công, chôn cất, cưới hỏi, làm ruộng."),
    listOf("Chủy Hỏa Hầu", "Chủy", "Hỏa", "Hầu (khỉ)", "Sao xấu: kỵ chôn cất, xây dựng, nhậm chức, thừa kế."),
    listOf("Sâm Thủy Viên", "Sâm", "Thủy", "Viên (vượn)", "Sao tốt: lợi xây dựng, nhập học, xuất hành; kỵ cưới hỏi, chôn cất."),
    listOf("Tỉnh Mộc Hãn", "Tỉnh", "Mộc", "Hãn (chó rừng)", "Sao tốt: lợi xây dựng, thi cử, đào giếng; kỵ may áo."),
    listOf("Quỷ Kim Dương", "Quỷ", "Kim", "Dương (dê)", "Sao xấu: kỵ xây dựng, cưới hỏi, trổ cửa; chỉ hợp chôn cất."),
    listOf("Liễu Thổ Chướng", "Liễu", "Thổ", "Chướng (hoẵng)", "Sao xấu: kỵ khởi công, chôn cất, cưới hỏi, trổ cửa."),
    listOf("Tinh Nhật Mã", "Tinh", "Nhật", "Mã (ngựa)", "Sao xấu: kỵ cưới hỏi, mở cửa hàng; tốt cho xây phòng mới."),
    listOf("Trương Nguyệt Lộc", "Trương", "Nguyệt", "Lộc (hươu)", "Sao tốt: lợi khởi công, cưới hỏi, chôn cất, nhậm chức."),
    listOf("Dực Hỏa Xà", "Dực", "Hỏa", "Xà (rắn)", "Sao xấu: kỵ xây dựng, cưới hỏi, chôn cất, trổ cửa."),
    listOf("Chẩn Thủy Dẫn", "Chẩn", "Thủy", "Dẫn (giun)", "Sao tốt: lợi khởi công, cưới hỏi, chôn cất, mua bán.")
)

private fun saoDetail(index: Int) = NhiThapBatTuModel.convertFrom(SAO_28[Math.floorMod(index, 28)])

// The year mansion moves one place a year; Giáp Tý 1864 (first of the seven nguyên) is Hư.
private const val YEAR_OFFSET = 22

/** Mansion of a solar year. */
fun Int.yearSolarToSaoDetail(): NhiThapBatTuModel = saoDetail(this + YEAR_OFFSET)

/** Mansion of a lunar month (1..12) of the year whose mansion this is: one place a month, unbroken across years. */
fun NhiThapBatTuModel.toSaoDetailOfMonth(lunarMonth: Int): NhiThapBatTuModel =
    saoDetail(12 * (SAO.indexOf(sao) - YEAR_OFFSET) + lunarMonth - 1)

/** Mansion of the day, the cycle of Tinh28Tu. */
fun Calendar.toSaoDetailOfDay(): NhiThapBatTuModel =
    saoDetail(LunarDate.jdFromDate(get(Calendar.DATE), get(Calendar.MONTH) + 1, get(Calendar.YEAR)) + 11)

/**
 * Mansion of an hour (chi name) of the day whose mansion this is: the Tý hour starts at Đê, Khuê,
 * Dực, Hư, Quỷ, Cơ or Tất for a day of Mộc, Kim, Thổ, Nhật, Nguyệt, Hỏa or Thủy.
 */
fun NhiThapBatTuModel.toSaoDetailOfHour(chiHour: String): NhiThapBatTuModel =
    saoDetail(listOf(2, 14, 26, 10, 22, 6, 18)[SAO.indexOf(sao) % 7] + CHI.indexOf(chiHour))
