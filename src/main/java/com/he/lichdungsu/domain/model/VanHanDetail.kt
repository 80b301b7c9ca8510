/*
 * Flattens one fortune response into an ordered list of display rows: a header, then section
 * titles, each followed by its body entries. The Header, BodyTitle and BodyContent instances are
 * VanHanDetail subtypes, so a list consumer can choose a layout for each element's type. The order
 * of the adds is the order in which the rows are shown.
 */
package com.he.lichdungsu.domain.model

import com.he.lichdungsu.domain.model.api.response.VanHanDetailResponseModel

open class VanHanDetail {

    var title: String? = null
    var subTitle: String? = null
    var description: String? = null

    companion object {

        fun convertFromResponseModel(src: VanHanDetailResponseModel): List<VanHanDetail> {
            val vanHanDetailList = ArrayList<VanHanDetail>()

            // add header
            vanHanDetailList.add(Header().apply {
                // toIntOrNull turns a missing or non-numeric code into null instead of throwing.
                zodiacCode = src.zodiac_code?.toIntOrNull()
                title = "Lưu Niên Vận Thế"
                // The string template prints "null" when type_age_years is null.
                subTitle =  "(Sinh năm ${src.type_age_years})"
                description = src.luu_nien_van_the
            })

            // add body
            vanHanDetailList.add(BodyTitle().apply { title = "CÁT HUNG LUẬN GIẢI" })
            vanHanDetailList.add(BodyContent().apply {
                title = "Cát: ${src.cat_title}"
                description = src.cat_content
                // The color is a hex string; the Hung entry below uses red instead of this orange.
                color = "#ff9100"
            })
            vanHanDetailList.add(BodyContent().apply {
                title = "Hung: ${src.hung_title}"
                description = src.hung_content
                color = "#ed1a1d"
            })

            vanHanDetailList.add(BodyTitle().apply { title = "VẬN THẾ LUẬN GIẢI" })
            vanHanDetailList.add(BodyContent().apply {
                title = "TÀI VẬN"
                description = src.taivan_content
                // The star count is parsed from the *_start field, and non-numeric text leaves
                // numberStar null.
                numberStar = src.taivan_start?.toIntOrNull()
            })
            vanHanDetailList.add(BodyContent().apply {
                title = "SỰ NGHIỆP"
                description = src.sunghiep_content
                numberStar = src.sunghiep_start?.toIntOrNull()
            })
            vanHanDetailList.add(BodyContent().apply {
                title = "SỨC KHỎE"
                description = src.suckhoe_content
                numberStar = src.suckhoe_start?.toIntOrNull()
            })
            vanHanDetailList.add(BodyContent().apply {
                title = "TÌNH DUYÊN"
                description = src.tinhduyen_content
                numberStar = src.tinhduyen_start?.toIntOrNull()
            })

            vanHanDetailList.add(BodyTitle().apply { title = "VẬN HẠN TỪNG TUỔI" })
            // A null or empty type_age adds no rows, so the section title stands alone.
            src.type_age?.forEach {
                vanHanDetailList.add(BodyContent().apply {
                    title = it.year_title
                    // For example, year_number 1990 and menh "Kim" produce "Sinh năm 1990 (Kim)".
                    subTitle = "Sinh năm ${it.year_number} (${it.menh})"
                    description = it.vanhan
                })
            }

            return vanHanDetailList
        }

    }

}
