/*
 * Bundles four NhiThapBatTuModel values for year, month, day and hour, and turns them into display
 * text chosen by an integer position. Each method switches on its index in its own way:
 * getDataTime counts from 0, getDataDetail uses 1 to 3 for year, month and day, and
 * getDataBinhGiai branches only on 0 and 1. The fields are read-only, so the same position always
 * gives the same text.
 */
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
     * included, falls through to hour.toStringWithoutSaoPrefix().
     */
    fun getDataTime(index: Int): CharSequence? {
        return when (index) {
            0 -> "${year}"
            1 -> "$month"
            2 -> "$day"
            else -> hour.toStringWithoutSaoPrefix()
        }
    }

    /**
     * Positions 1, 2 and 3 pick year, month and day, while 0 and every other value fall to hour,
     * so this is offset by one from getDataTime. Each Triple holds a heading of time and canChi,
     * then name with toCatHung, then content, which may be null.
     */
    fun getDataDetail(adapterPosition: Int): Triple<String, String, String?> {
        return when (adapterPosition) {
            1 -> Triple(
                "Năm ${year.time} - ${year.canChi}",
                "${year.name} - ${year.toCatHung()}",
                year.content
            )
            2 -> Triple(
                "Tháng ${month.time} - ${month.canChi}",
                "${month.name} - ${month.toCatHung()}",
                month.content
            )
            3 -> Triple(
                "Ngày ${day.time} - ${day.canChi}",
                "${day.name} - ${day.toCatHung()}",
                day.content
            )
            else -> Triple(
                "Giờ ${hour.time} - ${hour.canChi}",
                "${hour.name} - ${hour.toCatHung()}",
                hour.content
            )
        }
    }

    /**
     * Each branch adds exactly one bold TagName, and its text appears word for word inside the
     * returned text.
     */
    fun getDataBinhGiai(index: Int): Pair<CharSequence, List<TagName>> {
        val tags = mutableListOf<TagName>()
        // Index 0 combines month and day with toNapAm. Index 1 and every other index, negatives
        // included, use day alone.
        return if (index == 0) {
            val binhGiai =
                "Tháng ${month.time}: ${month.canChi} - ${month.toNapAm()} -${month.name} " +
                        "Ngày ${day.time}: ${day.canChi} - ${day.toNapAm()} - ${day.name} - " +
                        "Ngày sinh xuất giảm khí - Hưu (Trung bình)."
            val tagName = TagName(
                "Ngày sinh xuất giảm khí - Hưu",
                fontRes = R.font.text_pro_bold
            )
            tags.add(tagName)
            binhGiai to tags
        } else if (index == 1) {
            val binhGiai =
                "Ngày ${day.time}:  ${day.canChi}\nNạp âm: ${day.nguHanh}\n" +
                        "Sao ${day.sao}\nSao sinh xuất: Giảm khí - Hưu (Trung Bình)"
            val tagName = TagName(
                "Sao sinh xuất: Giảm khí - Hưu",
                fontRes = R.font.text_pro_bold
            )
            tags.add(tagName)
            binhGiai to tags
        } else {
            // The tag is built once and used both in the text and in the TagName, so the two
            // always match.
            val tag =
                "Ngày này Tốt cho người có bản mệnh nạp âm là ${day.nguHanh}"
            val binhGiai =
                "Ngày ${day.time}:  ${day.canChi}\nNạp âm: ${day.nguHanh}\n" +
                        "Sao ${day.sao}\n$tag"
            val tagName = TagName(
                tag,
                fontRes = R.font.text_pro_bold
            )
            tags.add(tagName)
            binhGiai to tags
        }
    }

}
