/*
 * Builds a mutable map from name strings to color resource ids once, when the object initializes,
 * and groups the names under five text colors.
 */
package com.he.lichdungsu.common.utils

import com.he.lichdungsu.R

object Constant {
    /**
     * Public and mutable, so callers can change the entries; looking up an unlisted name returns
     * null.
     */
    val mapNguHanh = mutableMapOf<String,Int>()
    init {
        // Six names share colorTextTho, and each of the other four colors gets four names, for 22
        // entries in all.
        mapNguHanh.put("Mậu",R.color.colorTextTho)
        mapNguHanh.put("Kỷ",R.color.colorTextTho)
        mapNguHanh.put("Thìn",R.color.colorTextTho)
        mapNguHanh.put("Tuất",R.color.colorTextTho)
        mapNguHanh.put("Sửu",R.color.colorTextTho)
        mapNguHanh.put("Mùi",R.color.colorTextTho)

        mapNguHanh.put("Bính",R.color.colorTextHoa)
        mapNguHanh.put("Đinh",R.color.colorTextHoa)
        mapNguHanh.put("Tị",R.color.colorTextHoa)
        mapNguHanh.put("Ngọ",R.color.colorTextHoa)


        mapNguHanh.put("Nhâm",R.color.colorTextThuy)
        mapNguHanh.put("Quý",R.color.colorTextThuy)
        mapNguHanh.put("Tý",R.color.colorTextThuy)
        mapNguHanh.put("Hợi",R.color.colorTextThuy)

        mapNguHanh.put("Giáp",R.color.colorTextMoc)
        mapNguHanh.put("Ất",R.color.colorTextMoc)
        mapNguHanh.put("Dần",R.color.colorTextMoc)
        mapNguHanh.put("Mão",R.color.colorTextMoc)

        mapNguHanh.put("Canh",R.color.colorTextKim)
        mapNguHanh.put("Tân",R.color.colorTextKim)
        mapNguHanh.put("Thân",R.color.colorTextKim)
        mapNguHanh.put("Dậu",R.color.colorTextKim)

       }
}
