/*
 * Computes four detail entries, for year, month, day and hour, for focusDay from its lunar date
 * and can-chi values, and bundles them into a Wrap28TuModel. The month entry is derived from the
 * year entry and the hour entry from the day entry. Each entry then has its time and canChi
 * overwritten with display text.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.MONTH
import com.he.lichdungsu.common.extensions.amlich.getCanChiHour
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.solarToCanChi
import com.he.lichdungsu.common.extensions.amlich.toSaoDetailOfDay
import com.he.lichdungsu.common.extensions.amlich.toSaoDetailOfHour
import com.he.lichdungsu.common.extensions.amlich.toSaoDetailOfMonth
import com.he.lichdungsu.common.extensions.amlich.yearLunarToCanChi
import com.he.lichdungsu.common.extensions.amlich.yearSolarToSaoDetail
import com.he.lichdungsu.domain.model.Wrap28TuModel

import io.reactivex.functions.Function

import java.util.Calendar

internal class Wrap28TuMapper(
    private val focusDay: Calendar
) : Function<Calendar, Wrap28TuModel> {

    override fun apply(t: Calendar): Wrap28TuModel {
        val lunarDate = focusDay.getLunarDate()
        // getCanChiHour takes the lunar date's can, so lunarDate must be computed first; the
        // returned pair supplies the hour label and the hour detail key.
        val canChiDayHour = focusDay.getCanChiHour(lunarDate.can)
        val yearSolar = focusDay.get(Calendar.YEAR)

        // 24-hour label, for example 07:05 for 7:05 AM.
        val currentTimeText = focusDay.toStringWithPattern("HH:mm")
        val year = lunarDate.year
        val yearCanChi = (lunarDate.yearLunarToCanChi()).toString()
        // Month can-chi reads the mapped argument t while every other value reads focusDay;
        // NhiThapBatTuPresenter passes the same Calendar for both.
        val monthCanChi = (t.solarToCanChi()).toString()
        // The lunar month number indexes MONTH directly.
        val monthName = MONTH[lunarDate.month]
        val dayName = lunarDate.day.toString()
        val dayCanChi = lunarDate.toCanChiDay()
        val hourCanChi = canChiDayHour.first + " " + canChiDayHour.second

        // apply overwrites time and canChi so the entry shows the lunar year and its can-chi text.
        val sao28TuDetailModelYear = yearSolar.yearSolarToSaoDetail().apply {
            time = year.toString()
            canChi = yearCanChi
        }

        val sao28TuDetailModelMonth = sao28TuDetailModelYear.toSaoDetailOfMonth(lunarDate.month).apply {
            time = monthName
            canChi = monthCanChi
        }

        val sao28TuDetailModelDay = focusDay.toSaoDetailOfDay().apply {
            time = dayName
            canChi = dayCanChi
        }

        // The pair's second element selects the hour detail; a pair (A, B) gives the label "A B".
        val sao28TuDetailModelHour = sao28TuDetailModelDay.toSaoDetailOfHour(canChiDayHour.second).apply {
            time = currentTimeText
            canChi = hourCanChi
        }

        return Wrap28TuModel(sao28TuDetailModelYear, sao28TuDetailModelMonth, sao28TuDetailModelDay, sao28TuDetailModelHour)
    }
}
