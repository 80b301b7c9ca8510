/*
 * Drives a calendar screen shared by several tabs. It shows a seven-column month grid, a one-row
 * week strip that appears once the month grid scrolls out of view, and date and time labels for a
 * focused day. User date changes (arrow buttons, date and time pickers, taps on cells, the today
 * button) are posted as a ChangeDateEvent on the default EventBus. The ChangeDateEvent subscriber
 * here writes the date to mFocusDay, whose setter refreshes or rebuilds both DateAdapter
 * instances, moves the week strip, updates the labels and may request the month's events.
 * Subclasses supply an inner layout and react to changes through the open hooks. The presenter is
 * attached in onViewCreated and detached in onDestroyView.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.common.extensions.checkPermission_2
import com.he.lichdungsu.common.extensions.registerEventBus
import com.he.lichdungsu.common.extensions.unregisterEventBus
import com.he.lichdungsu.common.extensions.isTheSameMonth
import com.he.lichdungsu.common.extensions.isTheSameDayCurrent
import com.he.lichdungsu.common.extensions.getIndexDayOfWeekInMonth
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.getActualWeeksOfMonth
import com.he.lichdungsu.common.extensions.widthScreen
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.layTietkhiTheoNgay
import com.he.lichdungsu.common.extensions.amlich.isGoodOrBadDay
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.domain.enums.TypeClass
import com.he.lichdungsu.domain.model.Item
import com.he.lichdungsu.domain.model.api.request.TimeRequest
import com.he.lichdungsu.domain.model.eventbus.ChangeDateEvent
import com.he.lichdungsu.presentation.dialog.CreateEventDialog
import com.he.lichdungsu.presentation.dialog.CustomDatePickerDialog
import com.he.lichdungsu.presentation.dialog.TimeCustomDialog
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter
import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter
import com.he.lichdungsu.presentation.view.home.CommonTabCalendarHomeView
import com.he.lichdungsu.presentation.widget.calendar.DateAdapter
import com.he.lichdungsu.presentation.widget.recycleview.GridPagerSnapHelper
import com.quyenlx.core.util.RegexUtils
import com.quyenlx.core.util.TimeUtils

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Subclasses provide the inner layout through getLayoutResChild. It is inflated into the
 * view_content frame of the shared layout, so the ButterKnife bindings here look for their ids
 * across both layouts. HiepKyFragment gets different touch, scroll and event handling in several
 * places below.
 */
abstract class CommonTabCalendarHomeFragment : BaseFragment(), CommonTabCalendarHomeView {

    companion object {
        var DELAY: Long = 0
    }

    /**
     * The week strip and the month grid each own a DateAdapter. notifyDataSetChange gives both the
     * same item list, focus day and display month.
     */
    var mWeekAdapter: DateAdapter? = null
    var mMonthAdapter: DateAdapter? = null
    /**
     * Horizontal one-row layout for the week strip; weekToPosition scrolls it by cell index.
     */
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Snaps the week strip in pages of one row by seven columns.
     */
    var gridPagerSnapHelper: GridPagerSnapHelper? = null
    @BindView(R.id.img_up)
    lateinit var imgUp: ImageView
    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView
    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView
    @BindView(R.id.nested_scroll)
    lateinit var nestedScroll: NestedScrollView
    @BindView(R.id.recycler_view_month)
    lateinit var recyclerViewMonth: RecyclerView
    @BindView(R.id.recycler_view_week)
    lateinit var recyclerViewWeek: RecyclerView
    @BindView(R.id.ll_pager_week)
    lateinit var pagerWeekCard: CardView
    @Inject
    lateinit var commonPresenter: CommonTabCalendarHomePresenter
    /**
     * Long-press handler assigned in initView; handleDateSelected calls it only when
     * AppUtil.hasAccount() is true.
     */
    var onLongClicked: ((Calendar?) -> Unit)? = null
    abstract fun getLayoutResChild(): Int

    /**
     * Writing this runs the whole refresh. The old value is still in field while the month check
     * and the refresh run, and it is replaced only partway through. Moving from 3 May to 20 May
     * therefore only refreshes the adapters. Moving to 2 June rebuilds the grid data with getData
     * and posts a RequestGetEventsEvent for June. In this class, only onEventBus(ChangeDateEvent)
     * assigns it, so callers change the date through setFocusDay.
     */
    var mFocusDay: Calendar = Calendar.getInstance()
        set(value) {
            if (field.isTheSameMonth(value)) {
                refreshData(value)
            } else {
                notifyDataSetChange(getData(value), value)
            }
            // The presenter's clock timer runs only while the focused day is today.
            val calenderCurrent = Calendar.getInstance()
            toggleBtnRight(value.isTheSameDayCurrent(calenderCurrent))
            // Listeners for a plain Calendar event learn the new focus day; the post is skipped
            // when none is registered.
            if (EventBus.getDefault().hasSubscriberForEvent(Calendar::class.java)) {
                EventBus.getDefault().post(value)
            }
            field = value
            // Redraws every month cell, passing the new day as the change payload.
            mMonthAdapter?.run {
                val count = this.itemCount
                mMonthAdapter?.notifyItemRangeChanged(0, count, value)
            }
            // Both branches above already called loadDetailDateTime, so the subclass hooks run
            // twice for each change; keep that in mind when adding work to them.
            weekToPosition(value)
            loadDetailDateTime(value)
        }

    /**
     * Hook run 500 ms after each focus change by loadDetailDateTime; empty here.
     */
    open fun updateUIWhenTimeChanged(it: Calendar) {

    }

    /**
     * Hook run right away on each focus change by loadDetailDateTime; empty here.
     */
    open fun updateUIWhenDateChanged(it: Calendar) {

    }

    /**
     * Keeps the focused date and replaces only hour and minute on a copy, then routes the copy
     * through setFocusDay. Working on a copy leaves mFocusDay untouched until its setter runs.
     */
    open fun updateViewTimeChanged(hourOfDay: Int, minute: Int) {
        val calendarCurrent = (mFocusDay.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        setFocusDay(calendarCurrent)
    }

    /**
     * monthOfYear is zero-based, as Calendar.MONTH expects, so 0 is January; the time of day stays
     * that of the current focus.
     */
    open fun updateViewDateChanged(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendarCurrent = (mFocusDay.clone() as Calendar).apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        setFocusDay(calendarCurrent)
    }

    /**
     * Scrolls the week strip to the row holding value, then repaints all its cells with value as
     * payload 200 ms later.
     */
    private fun weekToPosition(value: Calendar) {
        // Align to the first cell of the week row
        var idDayOfWeekInMonth = value.getIndexDayOfWeekInMonth()
        // Rounds the index down to a multiple of 7. Index 17 has remainder 3 and becomes 14, the
        // first cell of the third row; indexes 0, 7 or 14 are left as they are.
        if (idDayOfWeekInMonth % 7 != 0) {
            idDayOfWeekInMonth -= idDayOfWeekInMonth % 7
        }
        gridLayoutManager?.scrollToPositionWithOffset(idDayOfWeekInMonth, 0)
        Handler().postDelayed({
            mWeekAdapter?.run {
                val count = this.itemCount
                mWeekAdapter?.notifyItemRangeChanged(0, count, value)
            }
        }, 200)
    }

    /**
     * Returns false when the fragment has no view; otherwise it compares the focus day with the
     * current date.
     */
    fun isToday(): Boolean {
        return if (view != null) {
            mFocusDay.isTheSameDayCurrent(Calendar.getInstance())
        } else {
            return false
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Subscribes to the bus and attaches the presenter before the base class continues;
     * onDestroyView undoes both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerEventBus(this)
        commonPresenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the shared calendar layout, then the subclass layout into its view_content
        // frame, before binding so ButterKnife sees views from both.
        val view = inflater.inflate(getLayoutRes(), container, false)
        val viewStub = view.findViewById<FrameLayout>(R.id.view_content)
        View.inflate(context, getLayoutResChild(), viewStub)
        ButterKnife.bind(this, view).let {
            unBinder = it
        }
        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        Log.d("====>", "Start common")
        // The date label starts at today. tvTime is set through updateTimeCurrentSystem, whose
        // third argument is true in odd hours: 13:05 gives true, 14:05 false.
        val currentTime = Calendar.getInstance().toStringWithPattern(resources.getString(R.string.date_format))
        tvDate.text = currentTime
        val currentTime2 = Calendar.getInstance().toStringWithPattern("HH:mm")
        val currentTime3 = Calendar.getInstance().toStringWithPattern("HH:mm")
        val cal = Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        updateTimeCurrentSystem(currentTime2, currentTime3, hour % 2 != 0)

        // Reads hour and minute back out of tvTime, which expects two numbers around a colon, so
        // the event dialog opens on the pressed date at the shown time.
        onLongClicked = {
            val time = tvTime.text.toString().split(":")
            it?.set(Calendar.HOUR_OF_DAY, time[0].toInt())
            it?.set(Calendar.MINUTE, time[1].toInt())
            CreateEventDialog(
                activity = activity!!,
                callback = { dialog, eventRequest ->
                    dialog.dismiss()
                    commonPresenter.createEvent(eventRequest)
                },
                calendar = it
            ).show()
        }
        // For every tab except HiepKyFragment, the scroll view consumes touches while the user
        // lacks an unexpired premium. On finger lift, the result of checkPermission_2(true)
        // decides instead. HiepKyFragment never consumes touches here; on finger lift it opens the
        // phone dialog until mIsShow is set.
        nestedScroll.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                //Nếu ko là tab hiệp kỵ và chưa có premium
                var isConsume = false
                if (this@CommonTabCalendarHomeFragment !is HiepKyFragment) {
                    CApplication.getInstance().isLogged()
                    isConsume = !CApplication.getInstance().isPremiumAndNotExpired()
                }
                if (event?.action == MotionEvent.ACTION_UP) {
                    if (this@CommonTabCalendarHomeFragment !is HiepKyFragment) {
                        isConsume = !checkPermission_2(true)
                    } else {
                        if(!mIsShow) {
                            showDialogUpdatePhone()
                        }
                    }
                }
                return isConsume
            }
        })
        // Same premium gate as the scroll view, applied to the month grid, without the phone
        // dialog.
        recyclerViewMonth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                var isConsume = false
                if (this@CommonTabCalendarHomeFragment !is HiepKyFragment) {
                    CApplication.getInstance().isLogged()
                    isConsume = !CApplication.getInstance().isPremiumAndNotExpired()
                }
                if (event?.action == MotionEvent.ACTION_UP) {
                    if (this@CommonTabCalendarHomeFragment !is HiepKyFragment) {
                        isConsume = !checkPermission_2( true)
                    }
                }
                return isConsume
            }
        })
        nestedScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Shows the week strip once the previous scroll offset reaches the month grid's
                // height. With a 600 px grid, an old offset of 600 shows it and 599 hides it. Only
                // HiepKyFragment shows the back-to-top arrow.
                if (oldScrollY >= recyclerViewMonth.height) {
                    this@CommonTabCalendarHomeFragment.showWeekView(true)
                    if (this@CommonTabCalendarHomeFragment is HiepKyFragment) {
                        imgUp.visibility = View.VISIBLE
                    }
                } else {
                    imgUp.visibility = View.GONE
                    this@CommonTabCalendarHomeFragment.showWeekView(false)
                }
            }
        })
        // One horizontal row; each cell is a seventh of the screen width, so seven cells fill the
        // screen.
        gridLayoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        mWeekAdapter = DateAdapter(
            items = emptyList(),
            monthDisplay = mFocusDay,
            focusDay = mFocusDay,
            widthItem = widthScreen() / 7
        ) { calendar, longClick ->
            handleDateSelected(calendar, longClick)
        }
        recyclerViewWeek.layoutManager = gridLayoutManager
        gridPagerSnapHelper = GridPagerSnapHelper()
        gridPagerSnapHelper?.setRow(1)?.setColumn(7)
        gridPagerSnapHelper?.attachToRecyclerView(recyclerViewWeek)
        recyclerViewWeek.adapter = mWeekAdapter
        // Positions the strip on the focus day's row before any items exist; initToDay at the end
        // of initView fills them.
        weekToPosition(mFocusDay)

        // Seven columns, one per weekday, for the month grid.
        val gridLayoutMonth = GridLayoutManager(context, 7)
        mMonthAdapter = DateAdapter(
            emptyList(),
            monthDisplay = mFocusDay,
            focusDay = mFocusDay,
            widthItem = widthScreen() / 7
        ) { calendar, longClick ->
            handleDateSelected(calendar, longClick)
        }
        recyclerViewMonth.layoutManager = gridLayoutMonth
        recyclerViewMonth.adapter = mMonthAdapter

        Log.d("====>", "end common")
        // The week strip starts hidden; the scroll listener reveals it.
        showWeekView(false)
        // Loads today's month directly rather than through setFocusDay.
        initToDay()
    }

    /**
     * Set once the phone dialog has been shown; after that, HiepKyFragment touches no longer open
     * it for this fragment instance.
     */
    var mIsShow = false

    /**
     * Acts only when the stored user has no phone number. A logged-out user gets the login
     * request; otherwise a dialog with a text field opens. Confirm checks the entry with
     * RegexUtils.isTel before the presenter saves it, and onUpdatePhoneSuccess reports success.
     */
    private fun showDialogUpdatePhone() {
        val user = AppUtil.userSharePre
        if(user?.phone.isNullOrEmpty()) {
            if (!CApplication.getInstance().isLogged()) {
                showDialogRequestLogin()
            } else {
                val taskEditText = EditText(context!!)
                taskEditText.hint = getString(R.string.hint_input_phone)
                // setCancelable(false) means the dialog closes only through its buttons.
                AlertDialog.Builder(context!!).setTitle("Cập nhật số điện thoại").setView(taskEditText)
                    .setPositiveButton("Xác nhận", DialogInterface.OnClickListener { dialog, which ->
                        if(taskEditText.text.toString().isNotEmpty()){
                            if(RegexUtils.isTel(taskEditText.text.toString())){
                                commonPresenter.updatePhone(taskEditText.text.toString())
                            }else{
                                this@CommonTabCalendarHomeFragment.show("Không phải là số điện thoại")
                            }
                        }else{
                            this@CommonTabCalendarHomeFragment.show("Vui lòng nhập số điện thoại")
                        }
                    })
                    .setNegativeButton("Huỷ", null).setCancelable(false)
                    .show()
                mIsShow = true
            }
        }
    }

    /**
     * Only the first argument is shown; hhmm and odd are ignored in this class.
     */
    override fun updateTimeCurrentSystem(hhmmss: String?, hhmm: String, odd: Boolean) {
        tvTime.text = hhmmss
    }

    override fun onDestroyView() {
        commonPresenter.onDetach()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_common_tab_calendar
    }

    /**
     * Open so subclasses can extend it. When events finish loading, both grids redraw. After
     * login, events are requested again for the current focus day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: String) {
        if (event == ConstantEventBus.EVENT_GET_EVENTS_SUCCESS) {
            notifyData()
            if (this is HiepKyFragment) {
                this.toggleViewHaveEvent()
            }
        } else if(event == ConstantEventBus.EVENT_LOG_IN_SUCCESS){
            val eventCallApi = RequestGetEventsEvent(
                calendar = mFocusDay
            )
            if (EventBus.getDefault().hasSubscriberForEvent(RequestGetEventsEvent::class.java)) {
                EventBus.getDefault().post(eventCallApi)
            }
        }
    }

    /**
     * Applies dates posted through setFocusDay, from here or elsewhere; a null calendar throws at
     * the !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: ChangeDateEvent) {
        mFocusDay = event.calendar!!
    }

    override fun createEventSuccess() {
        this@CommonTabCalendarHomeFragment.show("Tạo lịch hẹn thành công!")
    }

    /**
     * The arrows move a whole month, and the labels open pickers seeded with the focus date or
     * shown time. The arrow icon scrolls back to the top, which the scroll listener answers by
     * hiding the week strip.
     */
    @OnClick(R.id.btn_previous, R.id.btn_next, R.id.tv_date, R.id.tv_time, R.id.img_up)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.btn_previous -> {
                previousMonth()
            }
            R.id.btn_next -> {
                nextMonth()
            }
            R.id.tv_date -> {
                showDialogSelectDate(mFocusDay.clone() as Calendar)
            }
            R.id.tv_time -> {
                showDialogSelectTime(tvTime.text)
            }
            R.id.img_up -> {
                nestedScroll.smoothScrollTo(0, 0)
            }
        }
    }

    /**
     * Jumps to the current moment and starts the clock timer; does nothing without a view.
     */
    fun onBtnRightClicked() {
        if (view == null) return
        val calendarCurrent = Calendar.getInstance()
        setFocusDay(calendarCurrent)
        commonPresenter.createTimer()
    }

    /**
     * Does nothing without a view, so the mFocusDay setter can run before the view exists.
     */
    fun toggleBtnRight(theSameDay: Boolean) {
        if (view == null) return
        if (theSameDay) {
            commonPresenter.createTimer()
        } else {
            commonPresenter.removeTimer()
        }
    }

    fun showDialogSelectDate(focusDay: Calendar) {
        CustomDatePickerDialog(
            context,
            true,
            focusDay
        ) { dialogInterface, calendar, _ ->
            setFocusDay(calendar)
            dialogInterface.dismiss()
        }.show()
    }

    /**
     * Parses the label as hour:minute, so 09:30 gives 9 and 30. A missing minute part defaults to
     * 0, and a non-numeric part makes toInt throw.
     */
    private fun showDialogSelectTime(text: CharSequence) {
        val time = text.split(":")
        val hour = if (time.isNotEmpty()) time[0].toInt() else 0
        val minute = if (time.size > 1) time[1].toInt() else 0
        val callBack = object : TimeRequest.OnTimeSetListener {
            override fun onTimeSet(hourOfDay: Int, minuteX: Int) {
                val calendarCurrent = (mFocusDay.clone() as Calendar).apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minuteX)
                }
                setFocusDay(calendarCurrent)
            }
        }
        TimeCustomDialog(activity, hour, minute, callBack).show()
    }

    /**
     * Same-month path: the item lists stay, and only the focused day changes in both adapters.
     */
    private fun refreshData(focusDay: Calendar) {
        refreshPageWeek(focusDay)
        refreshPageMonth(focusDay)
        loadDetailDateTime(focusDay)
    }

    private fun refreshPageWeek(focusDay: Calendar) {
        mWeekAdapter?.run {
            this.focusDay = focusDay
            this.notifyDataSetChangedCustom()
        }
    }

    private fun refreshPageMonth(focusDay: Calendar) {
        mMonthAdapter?.run {
            this.focusDay = focusDay
            this.notifyDataSetChangedCustom()
        }
    }

    /**
     * A tap copies the hour and minute shown in tvTime onto the tapped date, mutating it in place.
     * Tapping the 12th while 14:45 is shown focuses the 12th at 14:45. A long press opens event
     * creation only for users with an account. A null date throws on the tap path.
     */
    private fun handleDateSelected(focusDay: Calendar?, isLongClicked: Boolean = false) {
        if (isLongClicked) {
            if (AppUtil.hasAccount()) {
                onLongClicked?.invoke(focusDay)
            } else {
                Toast.makeText(
                    context,
                    "Bạn cần đăng nhập để sử dụng toàn bộ tính năng này",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val timeCurrent = tvTime.text
            val time = timeCurrent.split(":")
            val hour = if (time.isNotEmpty()) time[0].toInt() else 0
            val minute = if (time.size > 1) time[1].toInt() else 0
            focusDay?.set(Calendar.HOUR_OF_DAY, hour)
            focusDay?.set(Calendar.MINUTE, minute)

            setFocusDay(focusDay!!)
        }
    }

    /**
     * The date hook runs immediately and the time hook 500 ms later, both on the calling thread's
     * looper; then both labels are rewritten from focusDay.
     */
    fun loadDetailDateTime(focusDay: Calendar) {
        updateUIWhenDateChanged(focusDay)
        Handler().postDelayed({ updateUIWhenTimeChanged(focusDay) }, 500)
        tvDate.text = TimeUtils.date2String(
            focusDay.time,
            resources.getString(R.string.date_format)
        )
        tvTime.text = TimeUtils.date2String(focusDay.time, resources.getString(R.string.time_format))
    }

    /**
     * Does not touch mFocusDay itself. It broadcasts a ChangeDateEvent tagged TypeClass.COMMON,
     * and the subscriber in this class assigns mFocusDay. With no subscriber registered, nothing
     * changes.
     */
    private fun setFocusDay(calendar: Calendar) {
        val eventChange = ChangeDateEvent(
            typeClassFrom = TypeClass.COMMON,
            calendar = calendar
        )
        if (EventBus.getDefault().hasSubscriberForEvent(ChangeDateEvent::class.java)) {
            EventBus.getDefault().post(eventChange)
        }
    }

    /**
     * New-month path: both adapters get the new item list and display month, and the month's
     * events are requested over the bus. onEventBus redraws both grids on
     * EVENT_GET_EVENTS_SUCCESS.
     */
    private fun notifyDataSetChange(item: List<Item>, focusDay: Calendar) {
        mMonthAdapter?.run {
            this.items = item
            this.focusDay = focusDay
            this.monthDisplay = focusDay
            this.notifyDataSetChangedCustom()
        }
        mWeekAdapter?.run {
            this.items = item
            this.focusDay = focusDay
            this.monthDisplay = focusDay
            this.notifyDataSetChangedCustom()
        }
        val eventCallApi = RequestGetEventsEvent(
            calendar = focusDay
        )
        if (EventBus.getDefault().hasSubscriberForEvent(RequestGetEventsEvent::class.java)) {
            EventBus.getDefault().post(eventCallApi)
        }
        loadDetailDateTime(focusDay)
    }

    /**
     * Calendar.add clamps the day to the new month's length, so 31 January becomes 28 or 29
     * February; the time of day is kept.
     */
    fun nextMonth() {
        val calendar = mFocusDay.clone() as Calendar
        calendar.add(Calendar.MONTH, 1)
        setFocusDay(calendar)
    }

    fun previousMonth() {
        val calendar = mFocusDay.clone() as Calendar
        calendar.add(Calendar.MONTH, -1)
        setFocusDay(calendar)
    }

    /**
     * Loads today's month into the adapters and labels without posting a ChangeDateEvent, so
     * mFocusDay keeps the value it got when the fragment was constructed.
     */
    fun initToDay() {
        val calendar = Calendar.getInstance()
        notifyDataSetChange(getData(calendar), calendar)
        loadDetailDateTime(calendar)
        if (EventBus.getDefault().hasSubscriberForEvent(Calendar::class.java)) {
            EventBus.getDefault().post(calendar)
        }
    }

    /**
     * Repositions the strip only when it goes from hidden to shown, so repeated scroll callbacks
     * do not keep scrolling it.
     */
    fun showWeekView(isShow: Boolean) {
        if (isShow) {
            if (pagerWeekCard.visibility == View.GONE) {
                weekToPosition(mFocusDay)
                pagerWeekCard.visibility = View.VISIBLE
            }
        } else {
            pagerWeekCard.visibility = View.GONE
        }
    }

    override fun onUpdatePhoneSuccess() {
        this.show("Cập nhật Số điện thoại thành công")
    }

    /**
     * Redraws both grids without replacing their items.
     */
    fun notifyData() {
        mMonthAdapter?.notifyDataSetChangedCustom()
        mWeekAdapter?.notifyDataSetChangedCustom()
    }

    @Suppress("SameParameterValue")
    private fun getData(focusDay: Calendar): List<Item> {
        Timber.e("=====Load lai data ${this::class.java.simpleName}")
        val calendarArray = focusDay.getActualWeeksOfMonth()
        val data = ArrayList<Item>()
        for (calendar in calendarArray) {
            val lunar = calendar.getLunarDate()
            var (strCanChi, tietKhiDay) = calendar.layTietkhiTheoNgay()
            val item = Item()
            item.key = calendar.toStringWithPattern(ContainerHomePresenter.PATTERN_KEY)
            item.calendarDisplay = calendar
            item.positiveDay = calendar.get(Calendar.DAY_OF_MONTH)
            item.negativeDay = lunar.day
            // The lunar day shows its month only on day 1: lunar day 1 of month 8 reads 1/8, and
            // day 15 reads 15.
            item.strNegativeDay = if (lunar.day == 1) "${lunar.day}/${lunar.month}" else lunar.day.toString()
            // When the solar day equals tietKhiDay from layTietkhiTheoNgay, strCanChi keeps the
            // string from that call. Otherwise it is rebuilt from lunar.can and lunar.chi joined
            // by a space.
            item.isTietKhi = item.positiveDay == tietKhiDay
            if (!item.isTietKhi) {
                strCanChi = lunar.can + " " + lunar.chi
            }
            item.strCanChi = strCanChi
            item.isGoodOrBadDay = lunar.isGoodOrBadDay()
            data.add(item)
        }
        return data
    }
}
