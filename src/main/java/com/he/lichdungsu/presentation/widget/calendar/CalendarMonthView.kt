/*
 * Shows a calendar as two stacked pagers: a month pager moved only in code, and a week pager, both
 * fed by adapters built from the same start month and focused day. Selecting a day in either
 * adapter calls handleDateSelected, which sets focusDay. The focusDay setter updates both
 * adapters, moves the week pager and reports the day to listeners. When the month pager changes
 * page, onPageSelected reports the shown month, posts an event request and shifts focusDay by one
 * month unless a one-shot flag suppresses it. fragmentManager must be assigned and initView called
 * before focusDay is set or any navigation method is used.
 */
package com.he.lichdungsu.presentation.widget.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.getIndexDayOfWeekInMonth
import com.he.lichdungsu.common.extensions.isTheSameDay
import com.he.lichdungsu.common.extensions.isTheSameMonth
import com.he.lichdungsu.common.extensions.minus
import com.he.lichdungsu.common.extensions.widthScreen
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.presentation.widget.NonSwipeableViewPager

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class CalendarMonthView (context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs), ViewPager.OnPageChangeListener {
    companion object {
        const val PAGER_WEEK = 0
        const val PAGER_MONTH = 1*12 + 5
    }

    /**
     * Bound by ButterKnife in init; paging by swipe is turned off in initView, so only nextMonth,
     * previousMonth, toDay and setMonthDisplay move it.
     */
    @BindView(R.id.pager_calendar_month)
    lateinit var pager: NonSwipeableViewPager
    @BindView(R.id.view_pager_week)
    lateinit var pagerWeek: ViewPager

    var onDateSelected: ((Calendar) -> Unit)? = null
    var onLongClicked: ((Calendar?) -> Unit)? = null
    var onNumberOfWeekDisplay: ((Int) -> Unit)? = null
    var onMonthDisplay: ((Calendar) -> Unit)? = null
    var onPageScrollStateChanged: ((Int) -> Unit)? = null

    /**
     * Start of the month last reported to listeners; null until the first page selection.
     */
    private var monthDisplayCurrent: Calendar ? = null

    private lateinit var mPagerAdapter: PagerAdapter
    private lateinit var mPagerWeekAdapter: PagerAdapter
    lateinit var fragmentManager : FragmentManager

    /**
     * Assigning this requires initView to have run, because the setter touches the lateinit
     * adapters.
     */
    var focusDay: Calendar = Calendar.getInstance()
    set(value) {
        // Compared before the field is overwritten, so this checks the old month against the new
        // one; a month change rebuilds the week adapter around the new day.
        if (!field.isTheSameMonth(value))
        {
            refreshPageWeek(value)
        }
        field = value
        mPagerAdapter.notifyFocusedDayChanged(value)
        mPagerWeekAdapter.notifyFocusedDayChanged(value)
        onDateSelected?.invoke(value)
        // The day's index in its month grid is divided by seven days per row; an index of 15
        // selects week page 2.
        pagerWeek.currentItem = value.getIndexDayOfWeekInMonth()/7
    }

    /**
     * Page 0 of both pagers; month page N is this start moved forward N months, as onPageSelected
     * computes.
     */
    private val calendarStart by lazy {
            Calendar.getInstance().apply {
            set(Calendar.YEAR, 2018)
            set(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
    }

    init {
        View.inflate(context, R.layout.calendar_month_view, this)
        ButterKnife.bind(this)
    }

    private fun setMonthDisplayCurrent (value: Calendar?) {
        value?.let {
            // Two page starts built from the same start day match only if they are the same month,
            // so reselecting that month sends nothing.
            if (monthDisplayCurrent != null && monthDisplayCurrent!!.isTheSameDay(it))
                return
            monthDisplayCurrent = it
            // The row count lets the host size the month grid to the weeks actually shown.
            onNumberOfWeekDisplay?.invoke(it.getActualMaximum(Calendar.WEEK_OF_MONTH))
            onMonthDisplay?.invoke(monthDisplayCurrent!!)
            val requestGetEventEvent = RequestGetEventsEvent(calendar = monthDisplayCurrent)
            // The request is posted only when some subscriber is registered for its class.
            if (EventBus.getDefault().hasSubscriberForEvent(requestGetEventEvent::class.java))
                EventBus.getDefault().post(requestGetEventEvent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        mPagerAdapter = PagerAdapter(fragmentManager, PAGER_MONTH, focusDay, calendarStart, this::handleDateSelected)
        mPagerWeekAdapter = PagerAdapter(fragmentManager, PAGER_WEEK, focusDay, calendarStart, this::handleDateSelected)

        // Keeps three pages on each side of the current one alive while paging.
        pager.offscreenPageLimit = 3

        pager.apply {
            setPagingEnable(false)
            adapter = mPagerAdapter
            addOnPageChangeListener(this@CalendarMonthView)
        }

        //calculate view week
        val layoutParams = pagerWeek.layoutParams.apply { height = widthScreen()/7 }
        // Height is one seventh of the screen width, so a week row has square cells; a 1080 px
        // width gives 154 px.
        pagerWeek.layoutParams = layoutParams
        pagerWeek.adapter = mPagerWeekAdapter

        // Moves both pagers to the current month and focuses today, which also fires the first
        // month report.
        toDay()
    }

    private fun refreshPageWeek (focusDay: Calendar)
    {
        // A new adapter is built because the focused day is passed only through the constructor.
        mPagerWeekAdapter = PagerAdapter(fragmentManager, PAGER_WEEK, focusDay, calendarStart, this::handleDateSelected)
        pagerWeek.adapter = mPagerWeekAdapter
    }

    private fun handleDateSelected (selectedDay: Calendar?, isLongClicked: Boolean = false)
    {
        // A long press forwards the day only when AppUtil reports an account; otherwise it shows a
        // short toast and focusDay is left unchanged.
        if (isLongClicked) {
            if (AppUtil.hasAccount()) {
                onLongClicked?.invoke(selectedDay)
            } else {
                Toast.makeText(context, "Bạn cần đăng nhập để sử dụng toàn bộ tính năng này", Toast.LENGTH_SHORT)
                        .show()
            }
        } else {
            focusDay = selectedDay!!
        }
    }

    fun nextMonth() {
        val curPage = pager.currentItem
        pager.setCurrentItem(curPage + 1, true)
    }

    fun previousMonth() {
        val curPage = pager.currentItem
        // Page 0 is the start month, so there is no earlier month to go to.
        if (curPage == 0) return
        pager.setCurrentItem(curPage - 1, true)
    }

    fun toDay() {
        // Set the flag before moving the pager: onPageSelected then skips its one-month shift of
        // focusDay, so today is not moved into the next or previous month. A move without
        // animation selects at once, and none happens when the page is already shown, so the flag
        // is cleared right after.
        disableAutoUpdateDay = true
        val today = Calendar.getInstance()
        // The page index comes from the minus extension applied to today and the start month.
        pager.setCurrentItem(today - calendarStart, false)
        disableAutoUpdateDay = false
        handleDateSelected(Calendar.getInstance())
    }

    private var disableAutoUpdateDay = false
    fun setMonthDisplay(calendar: Calendar) {
        // Same one-shot flag as in toDay(), cleared once the pager has moved; focusDay is then set
        // directly to the given day.
        disableAutoUpdateDay = true
        pager.setCurrentItem(calendar - calendarStart, false)
        disableAutoUpdateDay = false
        focusDay = calendar
    }

    fun showWeekView (isShow: Boolean)
    {
        if (isShow)
        {
            pagerWeek.visibility = View.VISIBLE
            pager.visibility = View.INVISIBLE
        }
        else
        {
            pagerWeek.visibility = View.GONE
            pager.visibility = View.VISIBLE
        }
    }

    /**
     * Last page seen by onPageSelected; -1 means no page has been selected yet.
     */
    private var oldCurrentPage = -1
    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChanged?.invoke(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // month offset for the focused day: -1 going back, 1 going forward, 0 otherwise
        var next = if (oldCurrentPage == -1) 0 else -1
        // currentItem is read rather than position, for example old page 5 and current 6 give 1, 6
        // then 5 gives -1, and equal pages give 0.
        if (oldCurrentPage != -1 && oldCurrentPage <= pager.currentItem) {
            next = if (oldCurrentPage < pager.currentItem) 1 else 0
        }

        oldCurrentPage = pager.currentItem
        val curMonth = calendarStart.clone() as Calendar
        curMonth.add(Calendar.MONTH, position)
        setMonthDisplayCurrent(curMonth)

        // The flag is cleared here too, so a suppression set by toDay or setMonthDisplay applies
        // to one selection only.
        if (disableAutoUpdateDay) {
            disableAutoUpdateDay = false
            return
        }
        if (next != 0) {
            // A copy is shifted and assigned so that the setter runs; January 31 plus one month
            // becomes the last day of February under Calendar rules.
            focusDay = (focusDay.clone() as Calendar).apply {
                this.add(Calendar.MONTH, next)
            }
        }
    }

    /**
     * Asks both adapters to refresh their event data, for example after new events are loaded.
     */
    fun notifyData() {
        mPagerAdapter.notifyEvent()
        mPagerWeekAdapter.notifyEvent()
    }
}
