package com.he.lichdungsu.common.extensions.amlich

import java.util.Calendar
import com.he.lichdungsu.domain.model.Lunar

// One entry per trực: the activities before ';' are favourable, those after it are to be avoided
private var i_12_truc: ArrayList<String> = arrayListOf(
    "Thành: nhập học, khai thị, cầu tài, xuất hành, lập khế, thụ trụ, tài chủng, mục dưỡng, an phủ biên cảnh, bàn di, trúc đê phòng; tố tụng",
    "Thu: tế tự, đàm ân, tứ xá, thi ân huệ, tuất cô quỳnh, hành huệ ái, tuyết oan uổng, hoãn hình ngục, nhập học, tiến nhân khẩu, mộc dục, chỉnh dung thế đầu, chỉnh thủ túc giáp, tu thương khố, nạp tài, an đối ngại, bổ viên, tắc huyệt, tảo xá vũ, tu sức viên tường, bình trì đạo đồ, phá ốc hoại viên, phạt mộc, bộ tróc, điền liệp, thủ ngư, tài chủng, mục dưỡng, nạp súc; kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, phá thổ, an táng, khải toản",
    "Khai: tế tự, kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, nhập học, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân, bàn di, giải trừ, cầu y, liệu bệnh, tài chế, tu cung thất, thiện thành quách, hưng tạo, động thổ, thụ trụ, thượng lương, khai thị, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, tài chủng, mục dưỡng, an sàng, nhập học, xuất hành; phạt mộc, điền liệp, thủ ngư, phá thổ, an táng, khải toản, phóng trái, tố tụng",
    "Kiến: thiêm ước, giao thiệp, xuất hành, thi ân phong bái, chiêu hiền, cử chánh trực, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư; kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, kết hôn nhân, nạp thái, vấn danh, giải trừ, chỉnh dung thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh, doanh kiến cung thất, tu cung thất, thiện thành quách, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, khai thương khố, xuất hóa tài, tu trí sản thất, phá ốc, hoại viên, phạt mộc, tài chủng, phá thổ, an táng, khải toản",
    "Trừ: giải trừ, tống lễ, mộc dục, chỉnh dung thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh, tảo xá vũ, xuất hành, nhập hỏa, bàn thiên, xuất hóa, động thổ, thi ân phong bái, cử chánh trực, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân; kết hôn nhân, viễn hành, thiêm ước",
    "Mãn: tiến nhân khẩu, tài chế, tu thương khố, kinh lạc, khai thị, giao dịch, cầu tài, lập khế, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, bổ viên, tắc huyệt; thi ân phong bái, chiêu hiền, cử chánh trực, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, cầu y, liệu bệnh",
    "Bình: tu sức viên tường, bình trì đạo đồ, phá thổ; kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ xuyên tỉnh, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "Định: khởi tạo, động thổ, quan đới, tế tự, kì phúc, giá thú, tạo ốc, trang tu, tu lộ, khai thị, nhập học, thượng nhâm, nhập hỏa; tố tụng, xuất hành, giao thiệp",
    "Chấp: tạo ốc, trang tu, giá thú, thú cấu, tế tự; kinh doanh, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, xuất hành, bàn thiên",
    "Phá: phá thổ, sách tá, cầu y, liệu bệnh, phá ốc, hoại viên; kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, chỉnh dung thế đầu, chỉnh thủ túc giáp, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, bổ viên, tắc huyệt, tu sức viên tường, phạt mộc, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "Nguy: tế tự, kì phúc, an sàng, sách tá, phá thổ, an phủ biên cảnh, tuyển tướng, huấn binh, huấn luyện; đăng sơn, thừa thuyền, xuất hành, giá thú, tạo táng, thiên tỉ, phạt mộc, điền liệp, thủ ngư",
    "Bế: tế tự, kì phúc, trúc đê phòng, bổ viên, tắc huyệt, mai trì, mai huyệt, tạo táng, điền bổ, tu ốc; thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, xuất hành, cầu y, liệu bệnh, doanh kiến cung thất, tu cung thất, hưng tạo, động thổ, thụ trụ, thượng lương, khai thị, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh"
)

// Each entry is "name:marker:activities", where the marker is "*" or a blank.
private var i_cat_nhat = arrayListOf(
"âm đức: :kiến tiếu, tế tự, thiết trai tiếu, thi ân, hành huệ, công quả, tuất cô quỳnh, tuyết oan uổng",
"bàng chánh phế: :đa khả dụng",
"bảo nhật: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư",
"bảo quang:*:kì phúc, tu phương, tạo táng, giá thú, đính hôn",
"bất tướng: :giá thú, đính hôn, chiêu chuế, nạp tế, kiến nghĩa lệ",
"cát khánh: :khánh điển, thiết yến, hội hữu, nạp đơn, thượng quan, phó nhậm",
"cát kì: :xuất quân, hành sư, hội nhân thân, công thành trại, hưng điếu phạt",
"chế nhật: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư",
"chi đức: :tạo ốc, trang tu, giá thú, lập khế, tế tự, bách sự nghi dụng",
"chi đức hợp: :tạo táng, tu tác, hưng công trợ phúc",
"dân nhật: :yến hội, kết hôn nhân, nạp thái, vấn danh, tiến nhân khẩu, bàn di, khai thị, lập khoán, giao dịch, nạp tài, tài chủng, mục dưỡng, nạp súc",
"dịch mã: :hành hạnh, khiển sử, bàn di, xuất hành, cầu y, liệu bệnh, tạo táng, xuất quân, viễn hành, phục dược",
"dương đức: :giá thú, đính hôn, khai thị, nhập trạch, tạo táng",
"đại hồng sa:*:bách sự nghi dụng",
"đại minh:*:bách sự nghi dụng, an táng",
"đại thâu: :sách tá, tu trạch, tạo trạch, tu lộ, tu kiều, tu táo, tu phần",
"địa hổ: :an táng, tu phương",
"địa tài tinh: :nhập tài",
"giải thần:*:bách sự nghi dụng, thượng biểu chương, trần từ tụng, giải trừ, mộc dục, chỉnh dung thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh",
"hiển tinh:*:tạo táng, tu doanh, tham yết, thượng quan, phó nhậm, khoa cử, nhập học, giá thú",
"hoạnh tài: :tạo táng, tu tác, khai thị, di đồ, xuất hành",
"hoạt diệu:*:bách sự nghi dụng",
"hội đồng: :tu lí phần mộ, cải mộ",
"ích hậu: :tế tự, kì phúc, cầu tự, tạo trạch xá, trúc viên tường, đính hôn, giá thú, an sản thất, tu tác, tạo táng",
"khúc tinh:*:tạo táng, tu doanh, tham yết, thượng quan, phó nhậm, khoa cử, nhập học, giá thú",
"kim đường: :khởi tạo, tác sự, tạo trạch, tu trạch, cầu tài, thượng quan, di cư, di đồ, nhập trạch, giá thú, an táng, xuất hành, liệu bệnh",
"kim quỹ:*:tu trạch, tạo trạch, đính hôn, giá thú, cầu tự, nhập trạch, khai thị",
"kính an: :tế tự, tự thần, trai tiếu, kì phúc, hứa nguyện",
"kính tâm: :tế tự, tự thần, trai tiếu, kì phúc, hứa nguyện",
"la thiên đại tiến: :kì phúc, cầu tự, giá thú, đính hôn, tu tạo, nhập trạch, khai thị, giao dịch, cầu tài, tạo táng",
"lâm nhật: :thượng sách, tiến biểu chương, thượng quan, phó nhậm, lâm chánh thân dân, trần từ tụng",
"lộc khố: :nạp tài, tồn khoản",
"lục hợp: :yến hội, kết hôn nhân, đính hôn, giá thú, tiến nhân khẩu, kinh lạc, uấn nhưỡng, khai thị, nhập trạch, lập khoán, giao dịch, nạp tài, nạp súc, an táng",
"lục nghi: :lâm chánh thân dân, kiến nghĩa lệ",
"mẫu thương: :tế tự, kì phúc, cầu tự, thi ân phong bái, cử chánh trực, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, bàn di, giải trừ, cầu y, liệu bệnh, tài chế, tu cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, nạp tài, khai thương khố, xuất hóa tài, tài chủng, mục dưỡng",
"minh đường:*:thượng quan, an sàng, an táo, tu trạch, tạo trạch, nhập trạch, bách sự nghi dụng",
"minh phệ: :phá thổ, thành phục, trừ phục, an táng, bàng phụ táng",
"minh phệ đối: :phá thổ, khải toản, tu phần, trảm thảo, an táng",
"minh tinh: :cầu danh, bái sư, học nghệ, phó nhậm, kì phúc, trai tiếu, tạo táng",
"mãn đức:*:vạn thông tứ cát",
"nghĩa nhật: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư",
"ngọc đường:*:tu trạch, tạo trạch, an sàng, khai thương, tác táo, nhập trạch",
"ngọc hoàng:*:đính hôn, giá thú, nhập trạch",
"ngọc vũ: :khởi tạo, tác sự, tạo trạch, tu trạch, cầu tài, thượng quan, di cư, di đồ, nhập trạch, giá thú, an táng, xuất hành, liệu bệnh",
"ngũ đế sinh:*:tạo tác",
"ngũ hợp: :yến hội, kết hôn nhân, giá thú, lập khoán, giao dịch",
"ngũ phú: :kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tài chủng, mục dưỡng, nạp súc, di cư, nhập trạch",
"nguyệt ân:*:tế tự, kì phúc, trai tiếu, cầu tự, thi ân phong bái, cử chánh trực, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, bàn di, di đồ, giải trừ, cầu y, liệu bệnh, tài chế, tu cung thất, tu tạo, thiện thành quách, động thổ, thụ trụ, thượng lương, nạp tài, khai thương khố, xuất hóa tài, tài chủng, mục dưỡng, tạo táng",
"nguyệt đức:*:nghi tế tự, kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, đính hôn, giá thú, bàn di, nhập trạch, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, tu thương khố, tài chủng, mục dưỡng, nạp súc, an táng",
"nguyệt đức hợp:*:tế tự, kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiếu chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, đính hôn, nạp thái, vấn danh, giá thú, bàn di, nhập trạch, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, tu thương khố, tài chủng, mục dưỡng, nạp súc, an táng",
"nguyệt không: :thiết trù mưu, định kế sách, trần lợi ngôn, hiến chương sớ, tạo sàng trướng, an sàng trướng, tu tạo, tu sản thất, động thổ, thủ thổ",
"nguyệt tài: :di đồ, xuất hành, khai thị, khai thương, cầu tài, tạo táng",
"phó tinh:*:tạo táng, tu doanh, tham yết, thượng quan, phó nhậm, khoa cử, nhập học, giá thú",
"phổ hộ: :kì phúc, trai tiếu, xuất hành, di đồ, giá thú",
"phúc đức: :thượng sách, tiến biểu chương, khánh tứ, thưởng hạ, yến hội, tu cung thất, thiện thành quách",
"phúc hậu: :kì phúc, thiết trai tiếu, nhập trạch, cầu tài, thượng quan, phó nhậm, giá thú",
"phúc sinh: :tế tự, kì phúc, thiết trai tiếu, nhập trạch, cầu tài",
"quan nhật: :thụ phong, thượng quan, phó nhậm, lâm chánh thân dân, tác táo",
"sinh khí: :phong bái, thượng quan, khởi tạo, động thổ, giá thú, cầu tài, tu trúc thành lũy, khai đạo câu cừ, khởi thổ tu doanh, dưỡng dục quần súc, chủng thì",
"tạ thổ cát nhật: :tạ thổ",
"tam hợp:*:kì phúc, khánh tứ, thưởng hạ, yến hội, kết hôn nhân, đính hôn, nạp thái, vấn danh, giá thú, nhập trạch, khai thị, tiến nhân khẩu, tài chế, tu cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, tu thương khố, kinh lạc, uấn nhưỡng, lập khoán, giao dịch, nạp tài, an đối ngại, nạp súc",
"tham lang: :tạo táng, tu phương",
"thần tại: :đảo từ, tế tự, trai tiếu, kì phúc, hứa nguyện, cầu tài",
"thanh long:*:bách sự nghi dụng, kì phúc, giá thú, đính hôn, tạo trạch, tạo táng",
"thánh tâm: :khởi tạo, tế tự, tự thần, trai tiếu, kì phúc, công quả, giá thú, hội khách, cầu tài",
"thất thánh: :tế tự, trai tiếu, kì phúc, hứa nguyện",
"thiên ân: :kì phúc, trai tiếu, thượng quan, thụ phong, di đồ, kết hôn nhân, đính hôn, giá thú, tạo táng",
"thiên đế: :đa khả dụng",
"thiên đức:*:tế tự, kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, bàn di, nhập trạch, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, tu thương khố, tài chủng, mục dưỡng, nạp súc, an táng",
"thiên đức hợp:*:tế tự, kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tương, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, bàn di, nhập trạch, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, tu thương khố, tài chủng, mục dưỡng, nạp súc, an táng",
"thiên đức hoàng đạo:*:kì phúc, tu phương, tạo táng, giá thú, đính hôn, bách sự nghi dụng",
"thiên hậu: :cầu y, liệu bệnh, châm cứu, phục dược, kì phúc, lễ thần",
"thiên hoàng:*:đính hôn, giá thú, nhập trạch",
"thiên hỷ: :thi ân phong bái, cử chánh trực, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú",
"thiên mã: :kinh thương, bái công khanh, tuyên bố chánh sự, viễn hành, xuất chinh, xuất hành, hành hạnh, khiển sử, bàn di",
"thiên nguyện:*:tế tự, kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, tài chế, doanh kiến cung thất, thiện thành quách, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, tài chủng, mục dưỡng, nạp súc, an táng",
"thiên nhạc:*:tạo táng, hưng tu",
"thiên phú: :thượng quan, tài chế, tu thương khố, tạo thương khố, cầu tài, khai thị, khai điếm, lập khoán, giao dịch, nạp lễ, nạp tài, xuất tài, xuất hóa tài, tài y, hợp trướng, tạo táng",
"thiên phúc:*:thượng quan, kì phúc, đính hôn, nạp thái, tống lễ, nhập trạch, xuất hành, khai thị",
"thiên quan: :thượng quan, phó nhậm",
"thiên quý:*:thượng quan, phó nhậm",
"thiên tài tinh: :cầu tài, tác thương khố, khai điếm, xuất hành, di tỉ, điền cơ, tạo táng",
"thiên thành: :nghi thất, nghi gia cư, hội thân hữu",
"thiên thương: :khởi tạo, tạo thương khố, tu thương khố, nạp tài, nạp súc, tiến nhân khẩu",
"thiên thụy:*:bách sự nghi dụng, thượng quan, kì phúc, bội ấn, đính hôn, nạp thái, tống lễ, nạp lễ, thụ hạ, nhập trạch, khai thị",
"thiên xá: :thi ân, tế tự, kì phúc, cầu tự, trai tiếu, giá thú, đính hôn, di cư, nhập trạch, khởi công, hưng tu, tu tạo, tạo táng, động thổ",
"thiên vu: :hợp dược, thỉnh y, tự quỷ thần, cầu phúc nguyện, tế tự, kì phúc",
"thiên y: :hợp dược, phục dược, cầu y, liệu bệnh, trị bệnh, châm cứu",
"thời âm:*:bách sự nghi dụng, quan đới",
"thời dương: :thượng nhâm, bái quan, kết hôn nhân, xuất hành, tu tạo, động thổ, phần mộ, khai tứ, tị bệnh, chủng thực, nê sức, tạo táng, hợp thọ mộc",
"thời đức: :tế tự, kì phúc, cầu tự, thi ân phong bái, cử chánh trực, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, đính hôn, nạp thái, vấn danh, bàn di, giải trừ, cầu y, liệu bệnh, tài chế, tu cung thất, thiện thành quách, tu tạo, động thổ, thụ trụ, thượng lương, nạp tài, khai thương khố, xuất hóa tài, tài chủng, mục dưỡng, yến nhạc",
"thôi quan: :thượng quan, phó nhậm",
"thủ nhật: :thụ phong, thượng quan, phó nhậm, lâm chánh thân dân, an phủ biên cảnh",
"trừ thần: :giải trừ, mộc dục, chỉnh dung thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh, tảo xá vũ",
"tư mệnh:*:khởi tạo, tu tác, tu táo, tạo táo, tự táo, thụ phong",
"tứ tướng: :tế tự, thượng quan, đính hôn, nạp thái, giá thú, khởi công, tạo trạch, tu trạch, thượng lương, viễn hành",
"tử vi:*:đính hôn, giá thú, nhập trạch",
"tục thế: :tế tự, kì phúc, tự thần kì, cầu tự, đính hôn, giá thú, tu tác, tạo táng, mục thân tộc, lập tự",
"tuế chi đức: :tạo táng, tu doanh",
"tuế chi hợp: :thượng quan, phó nhậm, di cư, kì phúc, giá thú, đính hôn, tu phương, động thổ, tạo táng",
"tuế đức: :thượng quan, phó nhậm, di cư, kì phúc, giá thú, đính hôn, tu phương, động thổ, tạo táng",
"tuế đức hợp: :tu phương, tạo táng",
"tuế lộc: :tạo táng, tu phương",
"tuế nguyệt đức: :tạo táng, tu doanh",
"tuế thiên đạo: :tạo táng, tu phương",
"tuế thiên đức: :bách sự nghi dụng",
"tuế thiên hợp: :nghi tạo táng, tu phương",
"tuế vị đức: :tạo táng, tu phương",
"tuế vị hợp: :.",
"tướng nhật: :thụ phong, thượng quan, phó nhậm, lâm chánh thân dân, giá thú",
"u vi tinh:*:bách sự nghi dụng",
"vương nhật: :ban chiếu, đàm ân, tứ xá, thi ân phong bái, chiêu hiền, cử chánh trực, thi ân huệ, tuất cô quỳnh, tuyên chánh sự, hành huệ ái, tuyết oan uổng, hoãn hình ngục, khánh tứ, thưởng hạ, yến hội, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, thượng quan, phó nhậm, lâm chánh thân dân, tài chế",
"vượng nhật: :thượng quan, phó nhậm, xuất hành, khai trương, khởi tạo, giá thú",
"yếu an: :an thần, khởi tạo, tác sự, cầu tài, thượng quan, di cư, giá thú, an táng, xuất hành, liệu bệnh, đính hôn, tu phương, tạo táng",
"yếu yên: :an thần, khởi tạo, tác sự, cầu tài, thượng quan, di cư, giá thú, an táng, xuất hành, liệu bệnh, đính hôn, tu phương, tạo táng"
)

// Each entry reads "name:flag:activities"; the flag is "*" or a blank.
private var i_hung_nhat = arrayListOf(
    "âm nguyệt hà khôi:*:bách sự bất nghi",
    "âm nguyệt thiên cương: :kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, phá thổ, an táng, khải toản",
    "âm thác: :khởi tạo, khai thương khố, di cư, xuất hành, nhập học, giá thú, an táng",
    "bạch hổ:*:tu tạo, giá thú, di cư, châm cứu, an táng",
    "bạch hổ nhập trung:*:đại sát, bách sự bất nghi",
    "bại nhật: :thượng quan, di cư, kết hôn nhân, giao dịch, nhập học, khởi công, khởi tạo, giá mã",
    "băng tiêu ngõa giải: :thượng lương, nhập trạch, tác táo, tạo thuyền, tạo kiều",
    "băng tiêu ngõa hãm:*:bách sự bất nghi",
    "bát chuyên: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, kết hôn nhân, nạp thái, vấn danh, giá thú",
    "bát long: :giá thú, kết hôn nhân",
    "bát phong: :thừa ngư, hành thuyền, thừa thuyền, độ thủy, cái ốc",
    "bát tiết: :kết hôn nhân, giá thú",
    "bát tọa: :phá thổ, an táng, tu phần, khai sanh phần",
    "bất cử: :thượng quan, di cư, kết hôn nhân, giao dịch, nhập học",
    "câu trần:*:khởi tạo, nhập trạch, tu ốc, giá thú",
    "châu cách: :từ tụng",
    "chiêu diêu: :hành thuyền, thừa thuyền",
    "chu tước:*:giá thú, di đồ, phân cư, xuất hành, di cư, nhập trạch, an hương, từ tụng",
    "chuyên nhật: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư",
    "cô thần: :giá thú",
    "cửu hổ: :giá thú, kết hôn nhân",
    "cửu khảm: :cổ chú, tài chủng, chủng thực, chú tả, thiêu diêu",
    "cửu khổ bát cùng:*:bách sự bất nghi",
    "cửu không: :tiến nhân khẩu, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, xuất hành, an sàng, tố họa thần tượng, tu lục súc lan",
    "cửu thổ quỷ: :thượng quan, phó nhậm, xuất hành, khởi tạo, động thổ, giao dịch, an môn",
    "cửu tiêu: :cổ chú, tài chủng, chủng thực, chú tả, thiêu diêu",
    "cửu xú: :xuất sư, giá thú, xuất hành, di tỉ, an táng",
    "diệt môn: :an môn, tu môn, táng mai",
    "du họa: :kì phúc, tế tự, cúng tế, kiến tiếu, cầu y, liệu bệnh, phục dược, xuất hành, di tỉ",
    "dương công kị:*:giá thú, đính hôn, tạo trạch, nhập trạch, di đồ, xuất hành, xuất hỏa, phân cư, động thổ, bách sự bất nghi",
    "dương thác: :thượng quan, phó nhậm, an sàng",
    "dương nguyệt hà khôi: :kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, phá thổ, an táng, khải toản",
    "dương nguyệt thiên cương:*:bách sự bất nghi",
    "đại bại:*:bách sự bất nghi",
    "đại hao: :khai thị, lập khoán, giao dịch, nạp tài, xuất hành, khai thương khố, yến hội, an sàng, tố họa thần tượng, tu lục súc lan",
    "đại họa:*:kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, viễn hồi, an sàng, giải trừ, chỉnh dung thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, bổ viên, tắc huyệt, tu sức viên tường, bình trì đạo đồ, phá ốc, hoại viên, phạt mộc, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "đại không vong:*:cầu tài, xuất hành, kinh thương, xuất tài, thượng quan",
    "đại sát: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất binh, hành sư, xuất sư, hành binh",
    "đại thời:*:kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, thi ân phong bái, chiêu hiền, cử chánh trực, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhâm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, tài chủng, mục dưỡng, nạp súc",
    "đại tiểu khốc nhật: :kiến trạch, nhập trạch",
    "đao châm: :khởi công, khởi tạo, giá mã",
    "đao khảm sát: :châm cứu",
    "địa cách: :chủng thực, an táng",
    "địa hỏa: :khởi tạo, chủng thực, tác diêu, tu diêu",
    "địa nang: :doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, khởi tạo, tu thương khố, tu trí sản thất, khai trì, khai cừ, xuyên tỉnh, an đối ngại, bổ viên, tu sức viên tường, bình trì đạo đồ, phá ốc, hoại viên, tài chủng, phá thổ",
    "địa phá:*:bách sự bất nghi, kì phúc, cầu tự, thượng sách, tiến biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, phá thổ, an táng, khải toản",
    "địa quả: :giá thú",
    "địa tặc: :tạo táng, xuất hành, nhập trạch, khai thị, tu tạo, tế tự, xuất hỏa, tài chủng, khai trì",
    "địa thư: :giá thú",
    "điền ngân: :khai điền",
    "đồ đãi: :thượng quan, thụ nhậm, tiến nhân khẩu",
    "độc hỏa: :khởi tạo, châm cứu, cái ốc, tác táo, tố họa thần tượng",
    "đoản tinh: :tài y, tiến nhân khẩu, kinh lạc, khai thị, giao dịch, nạp tài, nạp súc",
    "giao long: :hành thuyền, tái hóa vật, tạo kiều lương, tác pha",
    "hà khôi: :khởi tạo, an môn",
    "hàm trì: :viễn hành, thừa chu hạ tái, hội khách, tu trì, tác yển, yến ẩm, giá thú, hòa hợp",
    "hiệp tỷ: :giá thú",
    "hình ngục: :thượng quan, kiến quý, tham yết, từ tụng, xuất hành",
    "hỏa cách: :châm cứu, diêu dã",
    "hỏa tinh: :thụ tạo, tu cái ốc vũ, tảo xá, tài y, tạo tác mộc giới, long táo, giá thú, di cư, thượng quan, xuất hành, lập khế mãi mại",
    "hoành thiên chu tước: :giá thú, thượng lương, an táng, di cư, khai trì",
    "hoang vu: :tu thương khố, khai thương khố, xuất hóa tài",
    "hoàng sa: :xuất hành",
    "hồng sa:*:doanh tạo ốc xá, giá thú, xuất hành",
    "huyền vũ:*:khai quật, thủ thổ, lập trụ, thượng lương, giá thú, xuất hành, lâm quan",
    "hư bại: :khai thương khố, phân cư, nhập trạch",
    "huyết chi: :châm cứu, xuyên nhĩ khổng, xuyên ngưu tị, yết lục súc",
    "huyết kị: :châm cứu, xuyên nhĩ khổng, xuyên ngưu tị, nạp súc, mục dưỡng, tạo súc lan, xuyên tỉnh",
    "kê hoãn: :tu tác, động thổ",
    "khí vãng vong: :thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, chiêu hiền, tuyên chánh sự, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, hành binh, thượng quan, phó nhậm, lâm chánh thân dân, giá thú, tiến nhân khẩu, bàn di, cầu y, liệu bệnh, bộ tróc, điền liệp, thủ ngư, xuất hành, cầu tài",
    "khô ngư: :tài chủng",
    "kiếp sát:*:bách sự bất nghi, kì phúc, cầu tự, thượng sách, tiến biểu chương, thụ phong, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, chỉnh dung, thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, bổ viên, tắc huyệt, tu sức viên tường, phá ốc hoại viên, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "kim đao: :phạt mộc, khởi tạo, giá mã",
    "kim ngân: :chú kiếm, kim ngân khí vật",
    "la thiên đại thoái: :tu phương, tạo táng",
    "lâm cách: :xuất hành, bộ liệp",
    "lao nhật: :thượng quan, xuất hành, di cư, từ tụng",
    "lỗ ban sát: :khởi công, khởi tạo, giá mã",
    "lôi công: :động thổ, di cư",
    "long cấm: :hành thuyền, trang tải, tạo kiều lương, tác pha",
    "long hổ: :khởi tạo, giá thú, an táng, xuất hành, nhập sơn, phạt mộc, tu trai, tế tự, nhập trạch, lập khế mãi mại",
    "long hội: :tu trì, tác yển",
    "lục bất thành: :bách sự bất nghi, xuất quân, doanh mưu, cầu hôn",
    "lục xà: :giá thú, kết hôn nhân",
    "ly biệt: :giá thú, xuất hành",
    "ly khoa: :xuất hành, di cư, giá thú, an sàng, nhập học",
    "mộ khố sát: :xuyên tạc, tu doanh",
    "mộ nhật: :giá thú, kết hôn nhân",
    "mộc mã sát: :khởi công, giá mã, phạt mộc, tố lương",
    "nhân cách: :tiến nhân khẩu, giá thú",
    "nhật lưu tài: :lưu tài, xuất tài",
    "nguyên vũ: :táng mai",
    "nguyệt hại:*:kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, khánh tứ, thưởng hạ, yến hội, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, cầu y, liệu bệnh, tu thương khố, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, trí sản thất, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "nguyệt hình:*:kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, chỉnh dung thế đầu, chỉnh thủ túc giáp, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, bổ viên, tắc huyệt, tu sức viên tường, phá ốc, hoại viên, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "nguyệt hỏa: :khởi tạo, châm cứu, cái ốc, tác táo, tố họa thần tượng",
    "nguyệt hư: :tu thương khố, khai thương khố, xuất hóa tài, vận động, chinh hành, thành thân lễ",
    "nguyệt kị:*:bách sự bất nghi, nhập học, thượng quan, phó nhậm, khai thị, lập khoán, giao dịch, di đồ, kết hôn nhân, giá thú, tu tạo, an sàng, động thổ, thụ trụ, thượng lương, phá thổ, khải toản, an táng",
    "nguyệt kiến: :tu tạo thổ công, kết thân lễ",
    "nguyệt kiến chuyển sát: :khởi thủ tu tác, động thổ",
    "nguyệt phá:*:bách sự bất nghi",
    "nguyệt sát: :khai thương khố, xuất tài vật, kết hôn nhân, xuất hành, đình tân khách, hưng xuyên quật, doanh chủng thực, nạp quần súc",
    "nguyệt yếm: :giá thú, xuất hành, tạo tửu thố",
    "ngũ bất ngộ: :xuất hành, cầu tài, thu bộ, bái yết",
    "ngũ bất quy: :ứng thí, phó cử, cầu tài, xuất hành",
    "ngũ hư: :tu thương khố, khai thương khố, doanh chủng thời, xuất hóa tài, thi trái phụ, xuất hành, an sàng, tố họa thần tượng, tu lục súc lan",
    "ngũ ly: :khánh tứ, thưởng hạ, yến hội, hội thân hữu, xuất hành, giá thú, kết hôn nhân, nạp thái, vấn danh, tác giao quan, lập khế khoán, lập khoán, giao dịch",
    "ngũ mộ:*:quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, doanh kiến cung thất, tu cung thất, thiện thành quách, hưng tạo, động thổ, thụ trụ, thượng lương, khai thị, lập khoán, giao dịch, tu trí sản thất, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "ngũ quỷ: :xuất hành",
    "ngục nhật: :thượng quan, xuất hành, di cư, từ tụng",
    "ôn nhập: :di đồ, nhập trạch, xuất hỏa, mục dưỡng, nạp súc, tạo súc lan",
    "ôn xuất: :di đồ, nhập trạch, xuất hỏa, mục dưỡng, nạp súc, tạo súc lan",
    "phá bại tinh: :tạo tác",
    "phản chi: :thượng sách, tiến biểu chương, trần từ tụng",
    "phản kích: :thượng quan, xuất hành, từ tụng, vấn bệnh, hành thuyền",
    "phân hài: :xuất hành, nhập trạch, di cư, vấn bệnh, tế tự",
    "phạt nhật: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư",
    "phi liêm: :thu dưỡng lục súc",
    "phi ma sát: :giá thú, di cư, nhập trạch",
    "phủ đầu sát: :phạt mộc, khởi tạo, khởi công, giá mã",
    "phủ sát: :phạt mộc, giá mã, tố lương, hợp thọ mộc",
    "phục đoạn: :kết hôn nhân, giá thú",
    "phục nhật: :kị hung sự",
    "phục thi: :an sàng, liệu bệnh, viễn hành, nhập sơn, xuất quân",
    "phục tội: :thượng quan, luận tụng",
    "phục tang: :kết hôn nhân, táng mai",
    "quả tú: :giá thú",
    "quan phù: :bái quan, thị sự, tiến biểu chương, trần từ tụng",
    "quy kị: :di đồ, nhập trạch, xuất hỏa, giá thú, thú phụ, bàn di, di cư, viễn hành, viễn hồi, nhập trạch, quy gia, quy ninh",
    "quỷ cách: :tế tự, kì phúc",
    "quỷ khốc: :thành phục, trừ phụ",
    "sát chủ:*:bách sự bất nghi",
    "sát sư nhật: :địa sư trạch sư đáo hiện tràng",
    "sơn cách: :xuất hành, bộ liệp, nhập sơn, phạt mộc",
    "sơn ngân: :nhập sơn, phạt mộc",
    "tai sát: :giá thú, hội họp thân quyến, lập gia đình, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, cầu y, liệu bệnh",
    "tài ly: :khai thị, giao dịch, nạp tài, cầu tài, lập khoán, xuất tài, khai điếm tứ, xuất hành",
    "tam bất phản: :thượng quan, phó nhậm, xuất hành, trần binh, ứng thí, phó cử, cầu tài",
    "tam nương:*:tác sự cầu mưu, kết hôn nhân, giá thú, khởi tạo, tu tạo, viễn du, xuất hành, thượng quan, phó nhậm",
    "tam tang:*:an táng, tu phần, phá thổ, khải toản, nhập liễm, di cữu, thành trừ phục, khai sanh phần, hợp thọ mộc",
    "thám bệnh: :thăm người bệnh",
    "thân ngâm: :giá thú",
    "thần cách: :kì phúc, tế tự",
    "thần hiệu: :kì phúc, trai tiếu, cầu y, liệu bệnh",
    "thập ác đại bại:*:vô lộc, bách sự bất nghi",
    "thất điểu: :giá thú, kết hôn nhân",
    "thiên ất tuyệt khí: :thượng quan, phó nhậm, cầu tự, tiến nhân khẩu, tài chủng, thực thụ",
    "thiên binh: :thượng lương, hợp tích, cái ốc, nhập liễm",
    "thiên bồng: :giá thú, khởi tạo, an táng, di cư, từ tụng",
    "thiên cách: :xuất hành, cầu tài, cầu quan",
    "thiên cẩu: :tế tự, giá thú, sanh sản",
    "thiên chuyển địa chuyển: :khởi thủ tu tác, động thổ",
    "thiên cùng: :khai nghiệp",
    "thiên cương: :giá thú, tế tự",
    "thiên địa chánh chuyển: :khởi tạo, tu doanh, động thổ, cơ địa, khai trì, xuyên tỉnh",
    "thiên địa chuyển sát: :động thổ, tu tác xí sở, khai tạc trì đường, an trí sản thất",
    "thiên địa hoang vu:*:bách sự bất nghi",
    "thiên địa hung bại: :thượng quan, xuất hành, khai thị, giao dịch, nhập trạch",
    "thiên địa tranh hùng: :giá thú, xuất hành, kinh thương, tạo thuyền, hành thuyền, xuất quân, an doanh",
    "thiên hỏa: :tu tạo, khởi tạo, tu phương, cái ốc, hợp tích, chủng thực, thượng lương, an môn, tác táo, an táo, nhập trạch, xuất hỏa, tài y, xá vũ",
    "thiên hình:*:từ tụng, giá thú, di cư, an táng, thượng quan, xuất hành, lập khế mãi mại, bách sự bất nghi",
    "thiên hùng: :giá thú",
    "thiên hưu phế: :thượng quan, nhập học, ứng thí, phó cử, điêu khắc, tác nhiễm, khai trì đường",
    "thiên lại:*:kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, thi ân phong bái, chiêu hiền, cử chánh trực, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhâm, lâm chánh thân dân, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, thụ trụ, thượng lương, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, tài chủng, mục dưỡng, nạp súc",
    "thiên lao:*:khởi tạo, nhập trạch, di cư, xuất hành, giá thú, an táng, từ tụng",
    "thiên ngục: :hiến phong chương, hưng từ tụng, phó nhậm, chinh thảo",
    "thiên ôn: :tu tạo, nhập trạch, quy hỏa, lục súc, mục dưỡng, trị bệnh",
    "thiên phiên địa phúc: :hành thuyền, tạo thuyền, tu thuyền, tạo kiều, tu kiều",
    "thiên quả: :giá thú",
    "thiên tặc: :khởi tạo, động thổ, thụ tạo, thượng quan, nhập trạch, an táng, giao dịch, khai thương khố, khai thị, hưng tu, di cư, hành thuyền, giá thú, hành hạnh, khiển sử, tu thương khố, xuất tài, xuất hóa tài, táng mai",
    "thiên thượng đkv: :xuất hành, kinh thương, xuất tài",
    "thổ công: :động thổ, tu trạch, tu phần, phá thổ, tu tạo thương khố, tu trúc đê phòng, tu sức viên tường tu trí sản thất, khai cừ tỉnh, tài chủng",
    "thổ cấm: :an táng",
    "thổ kị: :an táng",
    "thổ ngân: :động thổ",
    "thổ ôn: :động thổ, xuyên tỉnh",
    "thổ phù: :doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo, động thổ, tu thương khố, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, bổ viên, tu sức viên tường, bình trì đạo đồ, phá ốc, hoại viên, tài chủng, phá thổ",
    "thổ phủ: :doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, tu tạo, động thổ, phá thổ, tu thương khố, tu trí sản thất, khai cừ, xuyên tỉnh, phá ốc hoại viên, phạt mộc, tài chủng",
    "thụ tử:*:bách sự bất nghi, thượng quan, khởi tạo, giá thú, xuất nhập",
    "thủy cách: :khai đường, bộ ngư, xuyên tỉnh, hành thuyền, chủng cốc, tài mộc",
    "thủy ngân: :tạo tửu, hợp tương",
    "thượng sóc: :thượng quan, xuất hành, giá thú, nhập trạch, hội khách, tác nhạc, ngư liệp, hội thân hữu, sản thất, kì phúc, thiết tiếu",
    "tiểu hao: :kinh doanh, chủng thì, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, xuất hành, khai thương khố, an sàng, tố họa thần tượng, tu lục súc lan",
    "tiểu không vong: :xuất hành, kinh thương, cầu tài, xuất tài, nghi tác thọ mộc",
    "tiểu thời: :kết hôn nhân, khai thương khố, xuất hóa tài",
    "tội chí: :khởi tạo, di cư, kết hôn nhân, an táng, từ tụng, thượng quan, tiến biểu chương",
    "tội hình: :thượng quan, kiến quý, tham yết, từ tụng, xuất hành",
    "tổn sư nhật: :địa sư trạch sư đáo hiện tràng",
    "trạch không: :di trạch, nhập trạch, quy hỏa",
    "trí tử: :thượng quan, lâm chánh, thụ sự, cầu y, liệu bệnh",
    "trùng nhật: :phá thổ, tang sự, mai táng, an táng, khải toản, hung sự",
    "trùng phục: :phá thổ, an táng, khải toản, hung sự",
    "trùng tang: :tang sự, mai táng, an táng, thành phục, trừ phục, tu phần, phá thổ, khải toản, nhập liễm, di cữu",
    "trường tinh: :tài y, tiến nhân khẩu, kinh lạc, khai thị, giao dịch, nạp tài, nạp súc",
    "tứ bất tường: :thượng quan, phó nhậm, lâm chánh thân dân, nhập trạch, giá thú, xuất hành",
    "tứ cùng: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, kết hôn nhân, nạp thái, vấn danh, giá thú, an táng, tiến nhân khẩu, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, nhập trạch, phân cư, an môn",
    "tứ đại kị:*:giá thú, thượng lương, an táng, di cư, khai trì",
    "tứ hao: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, hội thân nhân, khai trương, xuất tài, tạo thương khố, tu thương khố, khai thương khố, khai thị, lập khoán, giao dịch, nạp tài, xuất hóa tài, xuất hành, an sàng, tố họa thần tượng, tu lục súc lan",
    "tứ hư: :tu trì, tác yển",
    "tứ hư bại: :khai thương khố, phân cư, nhập trạch",
    "tứ kị: :an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, kết hôn nhân, nạp thái, vấn danh, giá thú, an táng",
    "tứ kích: :viễn hành, khai trì, khai tỉnh",
    "tứ ly:*:cầu tự, thượng quan, viễn hành, xuất hành, nhập học, hội thân hữu, hòa hợp sự, giá thú, đính hôn, đính minh, an sàng, lục lễ, nhập trạch, khai thị, thụ tạo, tác táo, cầu y, liệu bệnh, mục dưỡng, nạp súc",
    "tứ phế: :kì phúc, cầu tự, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, thi ân phong bái, chiêu hiền, cử chánh trực, tuyên bố chánh sự, khánh tứ, thưởng hạ, yến hội, quan đới, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, tạo xá, nghênh thân, xuất hành, kết hôn nhân, nạp thái, vấn danh, giá thú, tiến nhân khẩu, bàn di, an sàng, giải trừ, cầu y, liệu bệnh, tài chế, doanh kiến cung thất, tu cung thất, thiện thành quách, trúc đê phòng, hưng tạo động thổ, thụ trụ, thượng lương, tu thương khố, cổ chú, kinh lạc, uấn nhưỡng, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, tu trí sản thất, khai cừ, xuyên tỉnh, an đối ngại, bổ viên tắc huyệt, tu sức viên tường, tài chủng, mục dưỡng, nạp súc, phá thổ, an táng, khải toản",
    "tứ phương hao: :khai thị, giao dịch, nạp tài, xuất hành, tạo thương khố",
    "tứ quý bát tọa: :khởi thủ tu tác",
    "tứ thời đại mộ: :giá thú, cầu y, liệu bệnh, xuất hành",
    "tứ tuyệt:*:cầu tự, thượng quan, viễn hành, xuất hành, nhập học, hội thân hữu, hòa hợp sự, giá thú, đính hôn, đính minh, an sàng, lục lễ, nhập trạch, khai thị, thụ tạo, tác táo, cầu y, liệu bệnh, mục dưỡng, nạp súc",
    "tử biệt: :thượng quan, phó nhậm, kết hôn nhân, giá thú, an sàng, nhập trạch, xuất hành, di tỉ",
    "tử khí: :khởi tạo, động thổ, di cư, tạo tửu khúc tương thố, an phủ biên cảnh, tuyển tương, huấn binh, xuất sư, giải trừ, cầu y, liệu bệnh, tu trí sản thất, tài chủng",
    "tử thần: :thỉnh y, phục dược, xuất sư, chinh thảo, chủng thực thụ mộc, tiến nhân, nạp súc",
    "tục thế: :châm cứu, xuyên nhĩ khổng, nạp súc, mục dưỡng, tạo súc lan",
    "tuế phá:*:bách sự bất nghi",
    "tuế không: :tiến nhân khẩu, tu thương khố, khai thị, lập khoán, giao dịch, nạp tài, khai thương khố, xuất hóa tài, xuất hành, an sàng, tố họa thần tượng, tu lục súc lan",
    "tuyệt yên hỏa: :phân cư, nhập trạch, tác táo, tạo diêu, liệu bệnh, kết hôn nhân, tu tác ốc, an táng, di trạch",
    "ương bại: :xuất quân, phó nhậm, tu thương khố, khai thị, giao dịch, nạp tài",
    "vãng vong:*:bái quan, thượng quan, phó nhậm, viễn hành, quy gia, xuất quân, chinh thảo, giá thú, cầu y, liệu bệnh, thượng sách, tiến biểu chương, thượng biểu chương, ban chiếu, chiêu hiền, tuyên chánh sự, hành hạnh, khiển sử, an phủ biên cảnh, tuyển tướng, huấn binh, xuất sư, thượng quan, phó nhậm, lâm chánh thân dân, giá thú, tiến nhân khẩu, bàn di, di cư, cầu y, liệu bệnh, bộ tróc, điền liệp, thủ ngư, khởi tạo, đăng cao",
    "vô kiều: :.",
    "vô lộc:*:bách sự bất cát",
    "vong doanh: :thượng quan, giá thú, nạp tài súc, xuất hành, khai thương khố",
    "xích khẩu: :hội khách",
    "xích tùng tử: :giá thú, nhập trạch",
    "xúc thủy long: :thủ ngư, hành thuyền, thừa thuyền, độ thủy",
    "yếm đối: :giá thú, thừa thuyền, độ thủy"
)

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

// Each entry is a ':'-separated string whose first field is the name it is looked up by.

fun String.iCatNhat2(): Boolean {
    // Matching ignores case and the first match wins. Every entry needs a ':', since indexOf's -1
    // would make substring throw.
    val ls = i_cat_nhat.find { this.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(1) == "*"
}

fun String.iCatNhat3(): String? {
    val ls = i_cat_nhat.find { this.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun String.iHungNhat2(): Boolean {
    val ls = i_hung_nhat.find { this.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(1) == "*"
}

fun String.iHungNhat3(): String? {
    var id = this
    // Drop a trailing " (...)" note before the lookup
    id = if (id.indexOf(" (") != -1) {
        id.substring(0, id.indexOf(" ("))
    } else {
        id
    }
    val ls = i_hung_nhat.find { id.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun String.iHungThoi3(): String? {
    val ls = i_hung_thoi.find { this.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun String.iCatThoi3(): String? {
    val ls = i_cat_thoi.find { this.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(2)?.trim()
}

fun String.iTrucNghiKi(): String? {
    val ls = i_12_truc.find { this.equals(it.substring(0, it.indexOf(':')), true) }?.split(":")
    return ls?.get(1)?.trim()
}

fun MutableMap<String, Int>.countTag(data: String) {
    if (keys.contains(data.trim())) {
        this[data] = (this[data] ?: 1) + 1
    } else {
        this[data] = 1
    }
}

// Cancel out the counts of keys present in both maps, leaving only the difference in the larger one.
fun MutableMap<String, Int>.compareTag(other: MutableMap<String, Int>) {
    for (k1 in keys) {
        for (k2 in other.keys) {
            if (k1 == k2) {
                val v1 = this[k1] ?: 0
                val v2 = other[k2] ?: 0
                if (v1 == v2) {
                    this[k1] = 0
                    other[k2] = 0
                } else if (v1 > v2) {
                    // For example, this {a: 3} and other {a: 1} leave this {a: 2} and other {a: 0}.
                    // Keys stay in both maps even at zero.
                    this[k1] = v1 - v2
                    other[k2] = 0
                } else {
                    this[k1] = 0
                    other[k2] = v2 - v1
                }
            }
        }
    }
}

/**
 * Day number (25567 --> 1-1-1970) of the start of the solar term in effect on this date.
 */
fun Calendar.ngayKhoiTiet(): Int {
    var y: Int = this[Calendar.YEAR]
    var m: Int = this[Calendar.MONTH] + 1
    val d: Int = this[Calendar.DATE]
    var kTiet: Int = khoiTiet()
    // A term starting after today's date has not begun yet, so the one in effect began last month.
    // January wraps to December of the previous year.
    if (kTiet > d) {
        if (m == 1) {
            m = 12
            y--
        } else {
            m--
        }
        val cal: Calendar = clone() as Calendar
        cal[Calendar.YEAR] = y
        cal[Calendar.MONTH] = m - 1
        kTiet = cal.khoiTiet()
    }
    val gc = Calendar.getInstance()
    gc[Calendar.YEAR] = y
    gc[Calendar.MONTH] = m - 1
    gc[Calendar.DATE] = 1
    // Hour 7 keeps the millisecond count in the same UTC day for zones up to seven hours ahead, so
    // the division gives that date.
    gc[Calendar.HOUR_OF_DAY] = 7
    gc[Calendar.MINUTE] = 0
    gc[Calendar.MILLISECOND] = 0
    // Day count since the epoch of the 1st of month m, plus kTiet - 1 to reach the term's start
    // day. For example, kTiet 6 and a 1st at day N give N + 25582.
    return ((10 + kTiet) + (gc.timeInMillis / 86400000) + 25567 - 1).toInt()
}

/**
 * Start of the solar term for this calendar's month.
 */
fun Calendar.khoiTiet(): Int {
    val y: Int = this[Calendar.YEAR]
    val m: Int = this[Calendar.MONTH] + 1
    // Two terms per month, so month 3 asks TietKhi for index 4.
    val d: Int = (m - 1) * 2
    return TietKhi(y, d)
}

/* ====== HÀM TỔNG QUÁT ====== */
  // Trả về 1 nếu ngày tốt, 2 nếu ngày xấu, 0 nếu không thuộc nhóm nào
  fun Lunar?.isGoodOrBadDay(): Int {
    // Each month pair shares one table, so month 1 and month 7 give the same result. A month
    // outside 1..12 falls through both checks and returns 0.
    if (this == null) return 0

    val chi = this.chi
    when (month) {
      1, 7 -> if (chi in listOf(
          "Tý",
          "Sửu",
          "Tị",
          "Mùi"
        )
      ) return 1

      2, 8 -> if (chi in listOf(
          "Dần",
          "Mão",
          "Mùi",
          "Dậu"
        )
      ) return 1

      3, 9 -> if (chi in listOf("Thìn", "Tị", "Dậu", "Hợi")) return 1
      4, 10 -> if (chi in listOf(
          "Ngọ",
          "Mùi",
          "Hợi",
          "Sửu"
        )
      ) return 1

      5, 11 -> if (chi in listOf(
          "Thân",
          "Dậu",
          "Sửu",
          "Mão"
        )
      ) return 1

      6, 12 -> if (chi in listOf(
          "Tuất",
          "Hợi",
          "Mão",
          "Tị"
        )
      ) return 1

      else -> {}
    }
    // This runs only when the good list did not match, so a chi placed in both lists for a month
    // would count as good (1).
    when (month) {
      1, 7 -> if (chi in listOf(
          "Ngọ",
          "Mão",
          "Hợi",
          "Dậu"
        )
      ) return 2

      2, 8 -> if (chi in listOf(
          "Thân",
          "Tị",
          "Sửu",
          "Hợi"
        )
      ) return 2

      3, 9 -> if (chi in listOf(
          "Tuất",
          "Mùi",
          "Mão",
          "Sửu"
        )
      ) return 2

      4, 10 -> if (chi in listOf(
          "Tý",
          "Dậu",
          "Tị",
          "Mão"
        )
      ) return 2

      5, 11 -> if (chi in listOf(
          "Dần",
          "Hợi",
          "Mùi",
          "Tị"
        )
      ) return 2

      6, 12 -> if (chi in listOf(
          "Thìn",
          "Sửu",
          "Dậu",
          "Mùi"
        )
      ) return 2

      else -> {}
    }
    return 0
  }

  fun Lunar?.isGoodTime(chiHour: String): Boolean {
    // A null day, or a chi outside the six pairs below, never gives a good hour.
    if (this == null) return false
    val chi = this.chi
    return when (chi) {
      "Dần", "Thân" -> chiHour in listOf("Thìn", "Tị", "Dậu", "Hợi")
      "Tý", "Ngọ" -> chiHour in listOf("Tý", "Sửu", "Tị", "Mùi")
      "Tị", "Hợi" -> chiHour in listOf(
        "Tuất",
        "Hợi",
        "Mão",
        "Tị"
      )

      "Mão", "Dậu" -> chiHour in listOf(
        "Ngọ",
        "Mùi",
        "Hợi",
        "Sửu"
      )

      "Mùi", "Sửu" -> chiHour in listOf(
        "Dần",
        "Mão",
        "Mùi",
        "Dậu"
      )

      "Thìn", "Tuất" -> chiHour in listOf(
        "Thân",
        "Dậu",
        "Sửu",
        "Mão"
      )

      else -> false
    }
  }

/* ====== HÀM XÁC ĐỊNH CAN CHI THỜI GIỜ ====== */
  fun Calendar.getCanChiHour(canDay: String): Pair<String, String> {
    val hour = get(Calendar.HOUR_OF_DAY)
    val minute = get(Calendar.MINUTE)
    val totalMinutes = hour * 60 + minute

    // Two-hour blocks start at 23:00, so 23:00–00:59 is index 0. For example, 13:30 is 810
    // minutes, which gives index 7.
    val chiVi = when {
      totalMinutes < 60 -> 0
      totalMinutes < 180 -> 1
      totalMinutes < 300 -> 2
      totalMinutes < 420 -> 3
      totalMinutes < 540 -> 4
      totalMinutes < 660 -> 5
      totalMinutes < 780 -> 6
      totalMinutes < 900 -> 7
      totalMinutes < 1020 -> 8
      totalMinutes < 1140 -> 9
      totalMinutes < 1260 -> 10
      totalMinutes < 1380 -> 11
      else -> 0
    }

    // Uses the same block edges as chiVi, so 23 and 0 both map to 0. Minutes never change either
    // index.
    val thoiCan = when (get(Calendar.HOUR_OF_DAY)) {
      in 1..2 -> 1
      in 3..4 -> 2
      in 5..6 -> 3
      in 7..8 -> 4
      in 9..10 -> 5
      in 11..12 -> 6
      in 13..14 -> 7
      in 15..16 -> 8
      in 17..18 -> 9
      in 19..20 -> 10
      in 21..22 -> 11
      else -> 0
    }

    // !! throws if ThoiCan returns null for this canDay and index.
    val can = ThoiCan(canDay, thoiCan)!!
    val chi = CHI[chiVi]

    return Pair(can, chi)
  }
