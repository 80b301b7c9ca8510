/*
 * Declares the callbacks through which a presenter pushes one day's calendar data into a view: a
 * slide, the date header, an hour-only refresh, several tag groups, an hourly list and departure
 * hours. Each setter receives strings, flags and tag lists rather than raw dates, so the view
 * renders what it is given.
 */
package com.he.lichdungsu.presentation.view.home

import com.he.lichdungsu.domain.model.DataCatHung
import com.he.lichdungsu.domain.model.DataTietKhi
import com.he.lichdungsu.domain.model.HiepKyHour
import com.he.lichdungsu.domain.model.TagIndex
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.quyenlx.core.BaseView

interface HiepKyView: BaseView {
    fun loadSlideSuccess(slideResponseModel: SlideResponseModel?)

    /**
     * goodOrBadDay is passed as an Int while goodOrBadTime is a Boolean, so the day and hour
     * ratings use different types.
     */
    fun setViewContentDateTime(
        solarMonthYear: String,
        solarDay: String,
        lunarDay: String,
        lunarMonthTiet: String,
        canchiYear: String,
        canchiMonth: String,
        canchiDay: String,
        canchiHour: String,
        goodOrBadDay: Int,
        goodOrBadTime: Boolean,
        tietKhi: String,
        firstDayOfMonthTietKhi: Int
    )

    /**
     * Narrower update that refreshes only the hour fields, taking the same hour and flag values as
     * the full header setter.
     */
    fun setViewContentDateTimeForTime(canchiHour: String, goodOrBadTime: Boolean)

    fun setViewCatHungNghiKi(
        dataCatHung: DataCatHung,
        tagsCatThan: List<String>,
        tagsHungThan: List<String>,
        tagsNghi: List<String>
    )

    fun setViewTietKhi(dataTietKhi: DataTietKhi, tagsTietKhi: List<String>)

    fun setViewTrucTu(
        trucTu: String,
        tagsTrucTu: List<TagIndex>
    )

    /**
     * arrList is a mutable ArrayList, while the five TagIndex groups are read-only lists.
     */
    fun setViewNguHanh(
        arrList: ArrayList<String>,
        tagsNHCatHung: List<TagIndex>,
        tagsNHNapAm: List<TagIndex>,
        tagsNHNguHanh: List<TagIndex>,
        tagsNHHop: List<TagIndex>,
        tagsNHKhac: List<TagIndex>
    )

    fun setViewHourInDay(arrHour: List<HiepKyHour>)
    fun handleXuatHanh(gioXuatHanh: ArrayList<String>)
}
