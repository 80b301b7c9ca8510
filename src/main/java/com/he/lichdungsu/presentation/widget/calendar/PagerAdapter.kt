/*
 * Builds the pages of a calendar ViewPager as MonthFragments, each holding Item cells with solar
 * date, lunar date, Can Chi or solar-term label and a good/bad day flag. The type decides the
 * paging: PAGER_MONTH gives one page per month counted from calendarStart, and PAGER_WEEK gives
 * one page per week of the month containing focusDay. Fragments created by the pager are kept by
 * position until they are destroyed, so notifyFocusedDayChanged and notifyEvent reach only the
 * pages that currently exist.
 */
package com.he.lichdungsu.presentation.widget.calendar

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup

import com.he.lichdungsu.common.extensions.getActualWeeksOfMonth
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.layTietkhiTheoNgay
import com.he.lichdungsu.common.extensions.amlich.isGoodOrBadDay
import com.he.lichdungsu.domain.model.Item
import com.he.lichdungsu.presentation.fragment.MonthFragment
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter

import java.util.Calendar

/**
 * Any type other than PAGER_WEEK or PAGER_MONTH yields zero pages; focusDay is replaced by
 * notifyFocusedDayChanged and read again by each later getItem.
 */
class PagerAdapter(frm: FragmentManager, private var type: Int, private var focusDay: Calendar,
                   private val calendarStart: Calendar, private var onSelectedDateListener: ((Calendar, Boolean) -> Unit)? = null) : FragmentStatePagerAdapter(frm) {

    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only the pages the pager
     * currently keeps.
     */
    private val mapActiveFragment = mutableMapOf<Int, MonthFragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as MonthFragment
        mapActiveFragment[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        mapActiveFragment.remove(position)
    }

    override fun getItem(position: Int): Fragment {
        // Cloned so adding months leaves the shared calendarStart unchanged; for example, position
        // 3 gives the third month after calendarStart.
        val calendar = calendarStart.clone() as Calendar
        calendar.add(Calendar.MONTH, position)
        // PAGER_WEEK: one page per week of the focused month; PAGER_MONTH: one page per month
        val list: List<Item>? = when (type) {
            CalendarMonthView.PAGER_WEEK -> {
                // Each page rebuilds every week bucket of the focused month and takes bucket
                // position; a missing key gives null, which is replaced by an empty list below.
                getDataWeek(focusDay)[position]
            }
            CalendarMonthView.PAGER_MONTH -> {
                getData(calendar)
            }
            else -> emptyList()
        }
        return MonthFragment().apply {
            this.items = list ?: emptyList()
            this.focusDay = this@PagerAdapter.focusDay
            // In week mode every page belongs to the focused month, so it is labelled by focusDay.
            this.monthDisplay = if (this@PagerAdapter.type == CalendarMonthView.PAGER_MONTH) calendar else this.focusDay
            this.onSelectedDateListener = this@PagerAdapter.onSelectedDateListener
        }
    }

    override fun getCount(): Int {
        return when (type) {
            CalendarMonthView.PAGER_WEEK -> {
                // getDataWeek fills only buckets 0 to 5, so a count above 6 would give empty
                // pages.
                focusDay.getActualMaximum(Calendar.WEEK_OF_MONTH)

            }
            // A fixed number of month pages, where each position is an offset in months from
            // calendarStart.
            CalendarMonthView.PAGER_MONTH -> 84
            else -> 0
        }
    }

    /**
     * The new day is stored first so that pages created later also get it; live pages are updated
     * in place rather than rebuilt.
     */
    fun notifyFocusedDayChanged(focusDay: Calendar) {
        this.focusDay = focusDay
        mapActiveFragment.values.forEach {
            it.onFocusedDayChanged(focusDay)
        }
    }

    fun notifyEvent() {
        mapActiveFragment.values.forEach {
            it.notifyEvent()
        }
    }

    private fun getData(month: Calendar): List<Item> {
        return month.getActualWeeksOfMonth().map { calendar ->
            run {
                val lunar = calendar.getLunarDate()

                val tietKiTheoNgay = calendar.layTietkhiTheoNgay()
                val strTietKhi = tietKiTheoNgay.first
                val day = tietKiTheoNgay.second

                Item().apply {
                    key = calendar.toStringWithPattern(ContainerHomePresenter.PATTERN_KEY)
                    calendarDisplay = calendar
                    positiveDay = calendar.get(Calendar.DATE)
                    negativeDay = lunar.day
                    // The lunar month is added only on lunar day 1; for example, day 1 of lunar
                    // month 5 shows "1/5", and lunar day 14 shows "14".
                    strNegativeDay = if (lunar.day == 1) {
                        "${lunar.day}/${lunar.month}"
                    } else {
                        lunar.day.toString()
                    }
                    // When the day in the pair from layTietkhiTheoNgay matches this date, the
                    // solar term name replaces the Can Chi label.
                    isTietKhi = (positiveDay == day)
                    strCanChi = if (isTietKhi) strTietKhi else "${lunar.can} ${lunar.chi}"
                    isGoodOrBadDay = lunar.isGoodOrBadDay()
                }
            }
        }
    }

    private fun getDataWeek(month: Calendar): MutableMap<Int, MutableList<Item>> {
        val mapData = mutableMapOf<Int, MutableList<Item>>().apply {
            put(0, mutableListOf())
            put(1, mutableListOf())
            put(2, mutableListOf())
            put(3, mutableListOf())
            put(4, mutableListOf())
            put(5, mutableListOf())
        }

        month.getActualWeeksOfMonth().forEachIndexed { index, calendar ->

            val lunar = calendar.getLunarDate()

            val tietKiTheoNgay = calendar.layTietkhiTheoNgay()
            val strTietKhi = tietKiTheoNgay.first
            val day = tietKiTheoNgay.second

            val data = Item().apply {
                key = calendar.toStringWithPattern(ContainerHomePresenter.PATTERN_KEY)
                calendarDisplay = calendar
                positiveDay = calendar.get(Calendar.DATE)
                negativeDay = lunar.day
                strNegativeDay = if (lunar.day == 1) {
                    "${lunar.day}/${lunar.month}"
                } else {
                    lunar.day.toString()
                }
                isTietKhi = (positiveDay == day)
                strCanChi = if (isTietKhi) strTietKhi else "${lunar.can} ${lunar.chi}"
                isGoodOrBadDay = lunar.isGoodOrBadDay()
            }

            // seven days per week row
            mapData[index / 7]?.add(data)

        }

        return mapData
    }



}
