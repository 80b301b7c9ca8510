package com.he.lichdungsu.domain.model

import com.he.lichdungsu.R

class Wrap28TuModel(
    val year: NhiThapBatTuModel,
    val month: NhiThapBatTuModel,
    val day: NhiThapBatTuModel,
    val hour: NhiThapBatTuModel
) {

    /**
     * Indices 0 to 2 map to year, month and day via toString(); any other index, negatives
     * included, falls through to hour.toString2().
     */
    fun getDataTime(index: Int): CharSequence? {
        return when (index) {
            0 -> "${year}"
            1 -> "$month"
            2 -> "$day"
            else -> hour.toString2()
        }
    }

    /**
     * Positions here start at 1 (1 year, 2 month, 3 day), unlike getDataTime, so position 0 and
     * anything above 3 both yield hour.
     */
    fun getDataDetail(adapterPosition: Int): Triple<String, String, String> {
        return when (adapterPosition) {
            1 -> Triple(
                "Năm ${year.getTime()} - ${year.getCanChi()}",
                "${year.getName()} - ${year.toCatHung()}",
                year.getContent()
            )
            2 -> Triple(
                "Tháng ${month.getTime()} - ${month.getCanChi()}",
                "${month.getName()} - ${month.toCatHung()}",
                month.getContent()
            )
            3 -> Triple(
                "Ngày ${day.getTime()} - ${day.getCanChi()}",
                "${day.getName()} - ${day.toCatHung()}",
                day.getContent()
            )
            else -> Triple(
                "Giờ ${hour.getTime()} - ${hour.getCanChi()}",
                "${hour.getName()} - ${hour.toCatHung()}",
                hour.getContent()
            )
        }
    }

    /**
     * Index 0 gives the month and day summary, 1 gives the day with its sao, and any other index
     * gives the day's nạp âm suitability. Each returns exactly one tag.
     */
    fun getDataBinhGiai(index: Int): Pair<CharSequence, List<TagName>> {
        val tags = mutableListOf<TagName>()
        return if (index == 0) {
            val binhGiai =
                "Tháng ${month.getTime()}: ${month.getCanChi()} - ${month.toNapAm()} -${month.getName()} " +
                        "Ngày ${day.getTime()}: ${day.getCanChi()} - ${day.toNapAm()} - ${day.getName()} - " +
                        "Ngày sinh xuất giảm khí - Hưu (Trung bình)."
            // The tag text occurs verbatim inside binhGiai, so edit both strings together.
            val tagName = TagName(
                "Ngày sinh xuất giảm khí - Hưu",
                font = R.font.text_pro_bold
            )
            tags.add(tagName)
            binhGiai to tags
        } else if (index == 1) {
            val binhGiai =
                "Ngày ${day.getTime()}:  ${day.getCanChi()}\nNạp âm: ${day.getNguHanh()}\n" +
                        "Sao ${day.getSao()}\nSao sinh xuất: Giảm khí - Hưu (Trung Bình)"
            val tagName = TagName(
                "Sao sinh xuất: Giảm khí - Hưu",
                font = R.font.text_pro_bold
            )
            tags.add(tagName)
            binhGiai to tags
        } else {
            // Built once and reused in the sentence, so the tag always matches the text.
            val tag =
                "Ngày này Tốt cho người có bản mệnh nạp âm là ${day.getNguHanh()}"
            val binhGiai =
                "Ngày ${day.getTime()}:  ${day.getCanChi()}\nNạp âm: ${day.getNguHanh()}\n" +
                        "Sao ${day.getSao()}\n$tag"
            val tagName = TagName(
                tag,
                font = R.font.text_pro_bold
            )
            tags.add(tagName)
            binhGiai to tags
        }
    }

}
