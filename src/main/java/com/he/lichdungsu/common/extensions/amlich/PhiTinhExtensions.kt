/*
 * Computes palace numbers in 1..9 for a Calendar's lunar year, month, day and hour, and builds
 * nine-palace sequences from a start number. The year and month results come from a digit sum and
 * from branch tables, and a result of 5 becomes 8 or 2 depending on whether tinhVan is even. The
 * day result comes from finding the day's can-chi in one of six ten-name tables and the solar term
 * in one of six four-name tables. nhatPhiTinh returns its direction string next to its number.
 * thoiPhiTinh and getListPhiTinhThuanNghich take that string to choose between counting up and
 * counting down. Both list builders read the shared PhiTinhPresenter.cungSteps.
 */
package com.he.lichdungsu.common.extensions.amlich

import java.util.Calendar
import com.he.lichdungsu.presentation.presenter.home.PhiTinhPresenter

/**
 * Each array lists ten consecutive can-chi names. nhatPhiTinh uses the array that holds the day's
 * name to pick its start row, and the index 0..9 as the number of steps to move. Matching is by
 * exact string, so toCanChiDay must spell names the same way, for example "Tị".
 */
val TuanGiapTy: Array<String> =
    arrayOf("Giáp Tý", "Ất Sửu", "Bính Dần", "Đinh Mão", "Mậu Thìn", "Kỷ Tị", "Canh Ngọ", "Tân Mùi", "Nhâm Thân", "Quý Dậu")
val TuanGiapTuat: Array<String> =
    arrayOf("Giáp Tuất", "Ất Hợi", "Bính Tý", "Đinh Sửu", "Mậu Dần", "Kỷ Mão", "Canh Thìn", "Tân Tị", "Nhâm Ngọ", "Quý Mùi")
val TuanGiapThan: Array<String> =
    arrayOf("Giáp Thân", "Ất Dậu", "Bính Tuất", "Đinh Hợi", "Mậu Tý", "Kỷ Sửu", "Canh Dần", "Tân Mão", "Nhâm Thìn", "Quý Tị")
val TuanGiapNgo: Array<String> =
    arrayOf("Giáp Ngọ", "Ất Mùi", "Bính Thân", "Đinh Dậu", "Mậu Tuất", "Kỷ Hợi", "Canh Tý", "Tân Sửu", "Nhâm Dần", "Quý Mão")
val TuanGiapThin: Array<String> =
    arrayOf("Giáp Thìn", "Ất Tị", "Bính Ngọ", "Đinh Mùi", "Mậu Thân", "Kỷ Dậu", "Canh Tuất", "Tân Hợi", "Nhâm Tý", "Quý Sửu")
val TuanGiapDan: Array<String> =
    arrayOf("Giáp Dần", "Ất Mão", "Bính Thìn", "Đinh Tị", "Mậu Ngọ", "Kỷ Mùi", "Canh Thân", "Tân Dậu", "Nhâm Tuất", "Quý Hợi")

/**
 * nhatPhiTinh sorts a solar term name into one of six groups of four. The first three groups set
 * the "Dương độn" direction and the last three set "Âm độn". contains is case-sensitive, so
 * spellings such as "Bạch lộ", "M. Chủng" and "S. Giáng" must equal what layTietkhiTheoNgay
 * returns.
 */
val DuongDonThuongNguyen: Array<String> = arrayOf("Đông Chí", "Tiểu Hàn", "Đại Hàn", "Lập Xuân")
val DuongDonTrungNguyen: Array<String> = arrayOf("Vũ Thủy", "Kim Trập", "Xuân Phân", "Thanh Minh")
val DuongDonHaNguyen: Array<String> = arrayOf("Cốc Vũ", "Lập Hạ", "Tiểu Mãn", "M. Chủng")
val AmDonThuongNguyen: Array<String> = arrayOf("Hạ Chí", "Tiểu Thử", "Đại Thử", "Lập Thu")
val AmDonTrungNguyen: Array<String> = arrayOf("Xử Thử", "Bạch lộ", "Thu Phân", "Hàn Lộ")
val AmDonHaNguyen: Array<String> = arrayOf("S. Giáng", "Lập Đông", "Tiểu Tuyết", "Đại Tuyết")

// Hàm tiện ích để lấy danh sách phi tinh từ gốc
fun Int.getListPhiTinh() : MutableList<Int> {
    val list = mutableListOf<Int>()
    // The start palace is one below the receiver, with 0 wrapped to 9. The 8 steps add
    // PhiTinhPresenter.cungSteps[0..7] modulo 9, so cungSteps needs at least 8 entries and the
    // list holds 9 values.
    var cungHienTai = this - 1
    // Only an exact 0 is wrapped, so receiver 1 starts at 9 and receiver 5 starts at 4.
    if (cungHienTai == 0) cungHienTai = 9
    list.add(cungHienTai)

    val arrPhiTinh = PhiTinhPresenter.cungSteps
    for (i in 0..7) {
        cungHienTai += arrPhiTinh[i]
        cungHienTai %= 9
        if (cungHienTai == 0) {
            cungHienTai = 9
        }
        list.add(cungHienTai)
    }
    return list
}

/**
 * Builds the same nine-step sequence as getListPhiTinh. Any direction other than "Dương độn"
 * returns that sequence reversed, so the start palace ends up last instead of first.
 */
fun Int.getListPhiTinhThuanNghich(don: String?) : MutableList<Int> {
    val list = mutableListOf<Int>()
    var cungHienTai = this - 1
    if (cungHienTai == 0) cungHienTai = 9

    // The comparison ignores case, and Kotlin's nullable String.equals returns false for null, so
    // a null direction takes the reversed branch.
    if (don.equals("Dương độn", true)) {
        list.add(cungHienTai)
        val arrPhiTinh = PhiTinhPresenter.cungSteps
        for (i in 0..7) {
            cungHienTai += arrPhiTinh[i]
            cungHienTai %= 9
            if (cungHienTai == 0) {
                cungHienTai = 9
            }
            list.add(cungHienTai)
        }
    } else {
        val arrPhiTinh = PhiTinhPresenter.cungSteps
        val tempList = mutableListOf<Int>()
        tempList.add(cungHienTai)
        for (i in 0..7) {
            cungHienTai += arrPhiTinh[i]
            cungHienTai %= 9
            if (cungHienTai == 0) {
                cungHienTai = 9
            }
            tempList.add(cungHienTai)
        }
        // Reads tempList from its last index down to 0. If the forward list were [9, a, …, h], the
        // result is [h, …, a, 9].
        for (i in tempList.size - 1 downTo 0) {
            list.add(tempList[i])
        }
    }

    return list
}

/**
 * Uses the lunar year, not the calendar's Gregorian year.
 */
fun Calendar.nienPhiTinh(): Int {
    val lunarDate = getLunarDate()
    // total skips the digit 9, so 2024 gives 11 - 8 = 3; taken modulo 9, 2028 gives 11 - 12 + 9 = 8.
    var value = Math.floorMod(11 - total(lunarDate.year), 9)
    // Happens when total is 2, 11 or 20. For example, 2000 sums to 2, and 11 - 2 = 9, which
    // floorMod turns into 0 and then 9.
    if (value == 0) {
        value = 9
    } else if (value == 5) {
        val van = tinhVan(lunarDate.year)
        if (van % 2 == 0) {
            value = 8
        } else {
            value = 2
        }
    }
    return value;
}

/**
 * Looks up the month branch against one of three groups of year branches. The when always sets
 * value, so the initial 1 never survives.
 */
fun Calendar.nguyetPhiTinh(): Int {
    val lunarDate = getLunarDate()
    var value = 1
    val lunarYear = lunarDate.yearLunarToCanChi()
    val currentMonth = solarToCanChi()
    // Within each month row, the second year group is 3 below the first and the third is 6 below,
    // modulo 9 (Tý/Mão: 7, 4, 1). Going across month rows, the first-group value drops by 1 each
    // time: Tý/Mão 7, Thìn 6, Tị 5 and so on down to Dậu 1, then Tuất 9 and Dần/Hợi 8.
    when(currentMonth.chi) {
        "Tý", "Mão" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 7
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 4
                else -> value = 1
            }
        }
        "Thìn" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 6
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 3
                else -> value = 9
            }
        }
        "Tị" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 5
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 2
                else -> value = 8
            }
        }
        "Ngọ" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 4
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 1
                else -> value = 7
            }
        }
        "Mùi" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 3
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 9
                else -> value = 6
            }
        }
        "Thân" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 2
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 8
                else -> value = 5
            }
        }
        "Dần", "Hợi" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 8
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 5
                else -> value = 2
            }
        }
        "Tuất" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 9
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 6
                else -> value = 3
            }
        }
        "Dậu" -> {
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 1
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 7
                else -> value = 4
            }
        }
        else -> {
            // This catches the Sửu month and any name not listed above, and it uses the same
            // values as Thìn.
            when (lunarYear.chi) {
                "Tý", "Mão", "Ngọ", "Dậu" -> value = 6
                "Tuất", "Thìn", "Sửu", "Mùi" -> value = 3
                else -> value = 9
            }
        }
    }

    // A 5 comes from a Tị month in a Tý/Mão/Ngọ/Dậu year, a Thân month in a Dần/Thân/Tị/Hợi year,
    // or a Dần/Hợi month in a Tuất/Thìn/Sửu/Mùi year. Unlike nienPhiTinh, the parity check here
    // takes the Calendar.YEAR field.
    if (value == 5) {
        val van = tinhVan(get(Calendar.YEAR))
        if (van % 2 == 0) {
            value = 8
        } else {
            value = 2
        }
    }

    return value;
}

/**
 * Returns the day's palace number together with the direction string. The direction is null when
 * the solar term matches none of the six term tables.
 */
fun Calendar.nhatPhiTinh(): Pair<Int, String?> {

    val canChi = getLunarDate().toCanChiDay()

    var returnNhat = 6
    var don: String? = null
    // Tìm Tuần và thứ trong tuần
    var returnTuan = ""
    // Stays -1 when the day name is in no table. The step loop then runs zero times, and the start
    // comes from the final else row.
    var indexNgoai = -1
    if (TuanGiapTy.contains(canChi)) {
        returnTuan = "Giáp Tý"
        indexNgoai = TuanGiapTy.indexOf(canChi)
    } else if (TuanGiapTuat.contains(canChi)) {
        returnTuan = "Giáp Tuất"
        indexNgoai = TuanGiapTuat.indexOf(canChi)
    } else if (TuanGiapThan.contains(canChi)) {
        returnTuan = "Giáp Thân"
        indexNgoai = TuanGiapThan.indexOf(canChi)
    } else if (TuanGiapNgo.contains(canChi)) {
        returnTuan = "Giáp Ngọ"
        indexNgoai = TuanGiapNgo.indexOf(canChi)
    } else if (TuanGiapThin.contains(canChi)) {
        returnTuan = "Giáp Thìn"
        indexNgoai = TuanGiapThin.indexOf(canChi)
    } else if (TuanGiapDan.contains(canChi)) {
        returnTuan = "Giáp Dần"
        indexNgoai = TuanGiapDan.indexOf(canChi)
    }

    // Tìm Dương Độn / Âm Độn và Thượng Nguyên / Trung Nguyên / Hạ Nguyên
    var nguyenName: String? = null
    // If nothing matches, don and nguyenName stay null. A null don fails every "dương độn" check,
    // and a null nguyenName falls to each when's else, so these days get the Hạ Nguyên start of
    // the non-Dương row.
    val nameTiet = layTietkhiTheoNgay().first
    if (DuongDonThuongNguyen.contains(nameTiet)) {
        don = "Dương độn"
        nguyenName = "Thượng Nguyên"
    } else if (DuongDonTrungNguyen.contains(nameTiet)) {
        don = "Dương độn"
        nguyenName = "Trung Nguyên"
    } else if (DuongDonHaNguyen.contains(nameTiet)) {
        don = "Dương độn"
        nguyenName = "Hạ Nguyên"
    } else if (AmDonThuongNguyen.contains(nameTiet)) {
        don = "Âm độn"
        nguyenName = "Thượng Nguyên"
    } else if (AmDonTrungNguyen.contains(nameTiet)) {
        don = "Âm độn"
        nguyenName = "Trung Nguyên"
    } else if (AmDonHaNguyen.contains(nameTiet)) {
        don = "Âm độn"
        nguyenName = "Hạ Nguyên"
    }

    // Xử lý phi tinh
    if (returnTuan.equals("Giáp Tý", true) && don.equals("dương độn", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 1 }
            "Trung Nguyên" -> {  returnNhat = 7 }
            else -> { returnNhat = 4 }
        }
    } else if (returnTuan.equals("Giáp Tý", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 9 }
            "Trung Nguyên" -> {  returnNhat = 3 }
            else -> { returnNhat = 6 }
        }
    } else if (returnTuan.equals("Giáp Tuất", true) && don.equals("dương độn", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 2 }
            "Trung Nguyên" -> {  returnNhat = 8 }
            else -> { returnNhat = 5 }
        }
    } else if (returnTuan.equals("Giáp Tuất", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 8 }
            "Trung Nguyên" -> {  returnNhat = 2 }
            else -> { returnNhat = 5 }
        }
    } else if (returnTuan.equals("Giáp Thân", true) && don.equals("dương độn", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 3 }
            "Trung Nguyên" -> {  returnNhat = 9 }
            else -> { returnNhat = 6 }
        }
    } else if (returnTuan.equals("Giáp Thân", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 7 }
            "Trung Nguyên" -> {  returnNhat = 1 }
            else -> { returnNhat = 4 }
        }
    } else if (returnTuan.equals("Giáp Ngọ", true) && don.equals("dương độn", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 4 }
            "Trung Nguyên" -> {  returnNhat = 1 }
            else -> { returnNhat = 7 }
        }
    } else if (returnTuan.equals("Giáp Ngọ", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 6 }
            "Trung Nguyên" -> {  returnNhat = 9 }
            else -> { returnNhat = 3 }
        }
    } else if (returnTuan.equals("Giáp Thìn", true) && don.equals("dương độn", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 5 }
            "Trung Nguyên" -> {  returnNhat = 2 }
            else -> { returnNhat = 8 }
        }
    } else if (returnTuan.equals("Giáp Thìn", true)) {
        when(nguyenName) {
            "Thượng Nguyên" -> {  returnNhat = 5 }
            "Trung Nguyên" -> {  returnNhat = 8 }
            else -> { returnNhat = 2 }
        }
    } else {
        // Also reached when returnTuan is empty, so an unmatched day name shares the Giáp Dần
        // starts.
        if (don.equals("dương độn", true)) {
            when(nguyenName) {
                "Thượng Nguyên" -> {  returnNhat = 6 }
                "Trung Nguyên" -> {  returnNhat = 3 }
                else -> { returnNhat = 9 }
            }
        } else {
            when(nguyenName) {
                "Thượng Nguyên" -> {  returnNhat = 4 }
                "Trung Nguyên" -> {  returnNhat = 7 }
                else -> { returnNhat = 1 }
            }
        }
    }

    // Tính cung nhật Phi chính thức
    for (i in 0 until indexNgoai) {
        // Dương counts up and wraps 9 to 1, while any other direction counts down and wraps 1 to
        // 9. Giáp Tuất, Dương, Thượng Nguyên starts at 2, and Đinh Sửu (index 3) moves to 5. Giáp
        // Thân, Âm, Trung Nguyên starts at 1, and Bính Tuất (index 2) moves to 9 and then 8.
        if (don.equals("dương độn", true)) {
            if (returnNhat == 9) returnNhat = 0
            returnNhat += 1
        } else {
            if (returnNhat == 1) returnNhat = 10
            returnNhat -= 1
        }
    }

    return Pair(returnNhat, don)
}

/**
 * Pass the direction string from nhatPhiTinh. The start comes from the lunar date's chi, and the
 * count comes from the hour's position in CHI.
 */
fun Calendar.thoiPhiTinh(don: String?): Int {
    val lunarDate = getLunarDate()
    val canChiGio = getCanChiHour(lunarDate.can).second
    // A name missing from CHI gives -1, so no steps are taken.
    val indexChiGio = CHI.indexOf(canChiGio)
    var returnGio = 9
    if (don.equals("dương độn", true)) {
        returnGio = when (lunarDate.chi) {
            "Tý", "Ngọ", "Mão", "Dậu" -> {
                1
            }

            "Sửu", "Mùi", "Thìn", "Tuất" -> {
                4
            }

            else -> {
                7
            }
        }
    } else {
        returnGio = when (lunarDate.chi) {
            "Tý", "Ngọ", "Mão", "Dậu" -> {
                9
            }

            "Sửu", "Mùi", "Thìn", "Tuất" -> {
                6
            }

            else -> {
                3
            }
        }
    }

    // This uses the same wrapping rules as the day count. Dương with chi Thìn starts at 4, and
    // hour index 3 gives 7. Âm with chi Dần starts at 3, and index 4 goes through 2, 1, 9 and ends
    // at 8.
    for (i in 0 until indexChiGio) {
        if (don.equals("dương độn", true)) {
            if (returnGio == 9) returnGio = 0
            returnGio += 1
        } else {
            if (returnGio == 1) returnGio = 10
            returnGio -= 1
        }

    }
    if (returnGio == 0) returnGio = 9
    return returnGio
}

/**
 * Splits the years from 1684 onward into 60-year blocks and 20-year thirds. For any year from 1684
 * on, the result lies in 1..9. For 2022: division 5, then (2022 - 1984) / 20 = 1, then 1 + 1 + (5
 * % 3) * 3 = 8.
 */
private fun tinhVan(year: Int): Int {
    val division = (year - 1684) / 60
    val value = (year - (1684 + 60 * division)) / 20
    return 1 + value + (division % 3) * 3
}

/**
 * Adds the decimal digits of value and skips every 9, so 1996 gives 1 + 6 = 7. A value of zero or
 * below gives 0.
 */
private fun total(value: Int): Int {
    var total = 0

    var key = value
    while (key > 0) {
        val data = key % 10
        if (data != 9) {
            total += (data)
        }
        key /= 10
    }
    return total
}
