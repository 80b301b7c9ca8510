package com.he.lichdungsu.common.extensions.amlich

/**
 * Each entry holds three fields split by ':': a name, a marker that is either one space or "*",
 * then a list joined by ", ". No field contains another ':', so splitting on ':' always gives
 * exactly three parts. The marker is a space rather than empty, so compare it after trimming or
 * against " " and "*". The list may hold a single item with no comma.
 */
private var i_hung_thoi = arrayListOf(
    "Bạch Hổ: :bách sự bất lợi",
    "Câu Trần: :bách sự bất lợi",
    "Chu Tước: :tụng sự",
    "Cô Thần: :kết hôn nhân, giá thú",
    "Cổ Mộ Sát: :tu tạo mộ viên",
    "Cửu Xú: :xuất sư, giá thú, xuất hành, di tỉ, an táng",
    "Địa Binh: :động thổ, phá thổ, tu tạo",
    "Hà Khôi: :bách sự bất lợi",
    "Hỏa Tinh: :bách sự bất lợi",
    "Huyền Vũ: :từ tụng, bác hí",
    "Kế Đô: :nữ chủ bất lợi",
    "Kiếp Sát: :phạt mộc, khởi tạo, giá mã",
    "La Hầu: :nam chủ bất lợi",
    "La Thiên: :tu phương, khai quang, tạo táng",
    "Lôi Binh: :tu thuyền",
    "Lục Mậu: :phần hương, kì phúc, thiết tiếu, thù thần, khởi cổ",
    "Ngũ Bất Ngộ: :thượng quan, phó nhậm, xuất hành",
    "Ngũ Quỷ: :thượng quan, phó nhậm, giá thú, xuất hành, nhập trạch",
    "Nhật Mộ: :xuất hành",
    "Quả Tú: :kết hôn nhân, giá thú",
    "Thập Ác: :cầu tài, khai thị, giao dịch",
    "Thiên Binh: :thượng lương, nhập liễm",
    "Thiên Cẩu: :tế tự, kì phúc, thiết tiếu, tu tề",
    "Thiên Cương: :bách sự bất lợi",
    "Thiên Hình: :thượng quan, phó nhậm, từ tụng, công chúng sự vụ",
    "Thiên Lao: :thượng quan, phó nhậm, từ tụng, công chúng sự vụ",
    "Thiên Tặc: :khởi tạo, động thổ, thụ tạo, thượng quan, nhập trạch, an táng, giao dịch, khai thương khố, khai thị",
    "Thổ Tinh: :bách sự bất lợi",
    "Thời Hại: :thượng quan, phó nhậm, công chúng sự vụ",
    "Thời Hình: :thượng quan, phó nhậm, công chúng sự vụ",
    "Thời Phá:*:bách sự bất lợi, kì phúc, cầu tự, thượng quan, xuất hành, giá thú, đính hôn, tu tạo, động thổ, khai thị, nhập trạch, di đồ, an táng",
    "Triệt Lộ: :cầu tài, thượng quan, phó nhậm, phần hương, kì phúc, thù thần, hứa nguyện, khai quang, tiến biểu chương, thiết tiếu, xuất hành",
    "Tuần Trung: :cầu tài, giá thú, xuất hành, viễn hồi, thượng quan, phó nhậm, tu tạo, nhập trạch, kiến tự quan, thần miếu, lập thần tượng, khai quang",
)

/**
 * Same three-field layout as i_hung_thoi. Keep every new entry to that shape, because a missing
 * second ':' changes how many parts a split returns. "La Thiên" appears here and in i_hung_thoi
 * with different lists, so a lookup by name across both lists must keep track of which list
 * matched. Both lists are file-private mutable vars, so any code in this file can reassign or edit
 * them, and later reads see those changes.
 */
private var i_cat_thoi = arrayListOf(
    "Âm Quý: :kì phúc, cầu tự, xuất hành, kiến quý, cầu tài, giá thú, đính hôn, tu tác, tạo táng",
    "Dịch Mã: :thượng quan, phó nhậm, kiến quý, cầu tài, khai thị, xuất hành, nhập trạch, giá thú, đính hôn, tạo táng",
    "Dương Quý: :kì phúc, cầu tự, cầu tài, kiến quý, xuất hành, giá thú, đính hôn, tu tác, tạo táng",
    "Đế Vượng:*:cầu tài, giao dịch, khai thị, cầu tự, di đồ, xuất hành, nhập trạch, giá thú, đính hôn, tạo táng, tu tác",
    "Đường Phù: :cầu tài, thượng quan, phó nhậm, kiến quý, giá thú, xuất hành, di đồ, tạo táng",
    "Hỷ Thần:*:cầu tài, khai thị, giao dịch, kì phúc, cầu tự, giá thú, đính hôn, lục lễ, xuất hành, an sàng",
    "Hữu Bật: :cầu tài, thượng quan, phó nhậm, kiến quý, xuất hành, giá thú, di đồ, tạo táng",
    "Kim Quỹ: :kì phúc, giá thú, đính hôn, nhập trạch, tạo táng",
    "Kim Tinh: :tu tạo, thượng lương, nhập trạch, an táng",
    "La Thiên: :cầu tài, khai thị, giao dịch, kì phúc, cầu tự, giá thú, đính hôn, tu tạo, nhập trạch, tạo táng",
    "La Văn: :kì phúc, cầu tự, xuất hành, cầu tài, đính hôn, giá thú, tạo táng",
    "Lục Hợp: :cầu tài, khai thị, giao dịch, kì phúc, cầu tự, giá thú, đính hôn, lục lễ, xuất hành, an sàng",
    "Minh Đường: :khai thị, kì phúc, giá thú, đính hôn, tạo táng",
    "Minh Tinh: :lợi sự cát",
    "Mộc Tinh: :tu tạo, thượng lương, nhập trạch, an táng",
    "Ngọc Đường: :nhập trạch, an sàng, an táo, khai thương khố",
    "Ngũ Hợp: :cầu tài, khai thị, giao dịch, kì phúc, cầu tự, giá thú, đính hôn, lục lễ, xuất hành, an sàng",
    "Ngũ Phù: :cầu tài, thượng quan, kiến quý, xuất hành",
    "Nhật Lộc: :cầu tài, thượng quan, phó nhậm, kiến quý, khai thị, xuất hành, nhập trạch, giá thú, đính hôn, tạo táng",
    "Phúc Tinh: :cầu tài, tế tự, kì phúc, thù thần, giá thú, đính hôn, xuất hành, nhập trạch, tạo táng",
    "Quốc Ấn: :cầu tài, thượng quan, kiến quý, xuất hành, phó nhậm, giá thú, di đồ, tạo táng",
    "Tả Phụ: :cầu tài, thượng quan, phó nhậm, kiến quý, giá thú, di đồ, tạo táng, xuất hành",
    "Tam Hợp:*:cầu tài, khai thị, giao dịch, kì phúc, cầu tự, giá thú, đính hôn, tu tạo, nhập trạch, tạo táng",
    "Tam Kỳ:*:xu cát tị hung",
    "Thái Âm: :tu tác, an táng",
    "Thái Dương: :tu phương, nhập trạch, thụ tạo, an táng",
    "Tham Lang: :cầu tài, thượng quan, phó nhậm, kiến quý, giá thú, di đồ, xuất hành, tu tác, tạo táng",
    "Thanh Long: :kì phúc, giá thú, đính hôn, tạo táng",
    "Thiên Ất:*:cầu tài, khai thị, giao dịch, kiến quý, kì phúc, cầu tự, xuất hành, giá thú, đính hôn, tu tác, tạo táng",
    "Thiên Đức: :kì phúc, giá thú, đính hôn, nhập trạch, tạo táng",
    "Thiên Quan:*:cầu tài, thượng quan, phó nhậm, kiến quý, tế tự, kì phúc, thù thần, xuất hành",
    "Thiên Xá: :tế tự, kì phúc, cầu tự, trai tiếu, giá thú, đính hôn, hưng tu, tạo táng",
    "Thời Kiến: :tu tạo, thượng lương, nhập trạch, an táng",
    "Thủy Tinh: :tu tạo, thượng lương, nhập trạch, an táng",
    "Tiến Quý: :kì phúc, cầu tự, xuất hành, cầu tài, đính hôn, giá thú, tạo táng",
    "Trường Sinh:*:cầu tài, khai thị, giao dịch, cầu tự, xuất hành, nhập trạch, giá thú, đính hôn, tạo táng, di đồ, tu tác",
    "Tư Mệnh: :tác táo, tự táo, thụ phong, tu tạo",
    "Tướng Tinh: :lộc trọng quyền cao",
    "Tỷ Kiên: :lợi sự cát",
    "Văn Xương: :thu sát hóa cát",
    "Vũ Khúc: :tu tác, tạo táng, tế tự, tự phúc, cầu tự, trai tiếu, giá thú",

    )
