/*
 * Shows the year, month, day and hour number grids and the matching can-chi, solar and lunar
 * labels for the focused date, and opens a detail dialog on tap. Date and time changes from the
 * base class go to the presenter, which answers through onLoadDataSuccess; that fills the four
 * adapters and labels, and refreshes the dialog once it has been initialised. Event bus strings
 * drive date stepping, the date picker and time changes. The presenter and event bus are attached
 * before the base onViewCreated runs and released in onDestroyView.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.addIconBottomDateTime
import com.he.lichdungsu.common.extensions.checkPermission_2
import com.he.lichdungsu.common.extensions.clickWithDebounce
import com.he.lichdungsu.common.extensions.fillColorDateTime
import com.he.lichdungsu.common.extensions.registerEventBus
import com.he.lichdungsu.common.extensions.toPixel
import com.he.lichdungsu.common.extensions.unregisterEventBus
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.model.DataConvertTime
import com.he.lichdungsu.domain.model.DataDateTime
import com.he.lichdungsu.presentation.adapter.NumberPhiTinhAdapter
import com.he.lichdungsu.presentation.dialog.PhiTinhDialog
import com.he.lichdungsu.presentation.presenter.home.PhiTinhPresenter
import com.he.lichdungsu.presentation.view.home.PhiTinhView
import com.he.lichdungsu.presentation.widget.GridSpacingItemDecoration

import java.util.Calendar

import javax.inject.Inject

class PhiTinhFragment : CommonTabCalendarHomeFragment(), PhiTinhView {

    /**
     * Index order (year, month, day, hour) must match adapterPhiTinh and the parameter order of
     * onLoadDataSuccess.
     */
    @BindViews(R.id.rv_year, R.id.rv_month, R.id.rv_day, R.id.rv_hour)
    lateinit var listRV: List<RecyclerView>

    /**
     * Same index order as listRV; onLoadDataSuccess picks each label's text by index, with the
     * hour at 3.
     */
    @BindViews(R.id.tv_can_chi_year, R.id.tv_can_chi_month, R.id.tv_can_chi_day, R.id.tv_can_chi_hour)
    lateinit var tvCanChi: List<TextView>
    @BindView(R.id.tv_negative_day)
    lateinit var tvNegativeDay: TextView
    @BindView(R.id.tv_positive_day)
    lateinit var tvPositiveDay: TextView
    @BindView(R.id.tv_month_year)
    lateinit var tvMonthYear: TextView
    @BindView(R.id.tv_negative_month)
    lateinit var tvNegativeMonth: TextView

    /**
     * Empty until initView adds four adapters; indexing it in onLoadDataSuccess before then throws
     * IndexOutOfBoundsException.
     */
    private val adapterPhiTinh = mutableListOf<NumberPhiTinhAdapter>()
    /**
     * All four views open the same dialog.
     */
    @BindViews(R.id.view_year, R.id.view_monthxx, R.id.view_date, R.id.view_hour)
    lateinit var listBtn: List<View>
    @Inject
    lateinit var presenter: PhiTinhPresenter
    /**
     * Created in initView and dismissed in onDestroyView.
     */
    private var dialogPhiTinh: PhiTinhDialog? = null

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        registerEventBus(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        unregisterEventBus(this)
        dialogPhiTinh?.dismiss()
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        // Four adapters, one per RecyclerView, because the loop below takes each adapter by the
        // view's index.
        adapterPhiTinh.add(NumberPhiTinhAdapter())
        adapterPhiTinh.add(NumberPhiTinhAdapter())
        adapterPhiTinh.add(NumberPhiTinhAdapter())
        adapterPhiTinh.add(NumberPhiTinhAdapter())
        listBtn.forEach {
            it.clickWithDebounce {
                showDialogPhitinh()
            }
        }
        listRV.forEachIndexed { index, recyclerView ->
            recyclerView.adapter = adapterPhiTinh[index]
            // Three columns per grid, with the same column count passed to the spacing decoration.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    1f.toPixel()
                )
            )
        }
        dialogPhiTinh = PhiTinhDialog(context)
    }

    /**
     * Unlike the time-only path, a date change also lets the base class update before the
     * presenter recalculates.
     */
    override fun updateUIWhenDateChanged(it: Calendar) {
        super.updateUIWhenDateChanged(it)
        presenter.calculatePhiTinh(it)
    }

    override fun updateUIWhenTimeChanged(it: Calendar) {
        presenter.calculatePhiTinhTime(it)
    }

    /**
     * The dialog opens only when checkPermission_2(true) returns true, and is filled with the
     * presenter's current data after it is shown.
     */
    override fun showDialogPhitinh() {
        if (checkPermission_2(true)) {
            dialogPhiTinh?.show()
            reloadDataDialog()
        }
    }

    override fun onLoadDataSuccess(
        arrNienPT: List<Int>?,
        arrNguyetPT: List<Int>?,
        arrNhatPT: List<Int>?,
        arrThoiPT: List<Int>?,
        dataDateTime: DataConvertTime
    ) {
        // A null list leaves that adapter's previous data in place.
        arrNienPT?.let { adapterPhiTinh[0].data = it }
        arrNguyetPT?.let { adapterPhiTinh[1].data = it }
        arrNhatPT?.let { adapterPhiTinh[2].data = it }
        arrThoiPT?.let { adapterPhiTinh[3].data = it }
        // Only a dialog whose isInit flag is set gets reloaded, so results arriving before it is
        // first shown do not fill it.
        dialogPhiTinh?.let {
            if (it.isInit) reloadDataDialog()
        }
        // A DataDateTime carries a full date result and refreshes every label; any other
        // DataConvertTime carries only the hour.
        if (dataDateTime is DataDateTime) {
            with(dataDateTime) {
                tvMonthYear.text = solarMonthYear
                tvPositiveDay.text = solarDay
                tvNegativeDay.text = lunar.day.toString()
                tvNegativeMonth.text = lunarMonthTiet
                tvCanChi.forEachIndexed { index, textView ->
                    when (index) {
                        0 -> {
                            textView.text = canChiYear
                        }
                        1 -> {
                            textView.text = canChiMonth
                        }
                        2 -> {
                            // The day icon is chosen from goodOrBadDay as given.
                            textView.text = canChiDay.toTextDay()
                            textView.addIconBottomDateTime(goodOrBadDay)
                        }
                        3 -> {
                            textView.text = canChiHour
                            // As in the hour-only update, a bad time maps to 2 and a good one to 1.
                            textView.addIconBottomDateTime(if (!isGoodTime) 2 else 1)
                        }
                    }
                    textView.fillColorDateTime()
                }
            }
        } else {
            // Only the hour changed: refresh the hour column alone
            with(tvCanChi[3]) {
                text = dataDateTime.canChiHour
                addIconBottomDateTime(if (!dataDateTime.isGoodTime) 2 else 1)
                fillColorDateTime()
            }
        }
    }

    override fun onEventBus(event: String) {
        when {
            // A clone is passed, so the picker cannot change mFocusDay itself.
            event == ConstantEventBus.EVENT_SELECT_DATE -> showDialogSelectDate(mFocusDay.clone() as Calendar)
            event == ConstantEventBus.EVENT_CHANGE_DATE_PREVIOUS -> {
                changeDate(-1)
            }
            event == ConstantEventBus.EVENT_CHANGE_DATE_NEXT -> {
                changeDate(1)
            }
            event.startsWith(ConstantEventBus.EVENT_CHANGE_TIME) -> {
                // The part after the first colon is doubled and passed with 0 as the second
                // argument; for example, a suffix of 5 becomes updateViewTimeChanged(10, 0).
                updateViewTimeChanged(event.split(":")[1].toInt() * 2, 0)
            }
        }
    }

    /**
     * Works on a clone so mFocusDay stays unchanged until updateViewDateChanged runs; Calendar.add
     * rolls over month and year, so January 31 plus one day gives February 1.
     */
    private fun changeDate(value: Int) {
        val calendar = mFocusDay.clone() as Calendar
        calendar.add(Calendar.DAY_OF_MONTH, value)
        updateViewDateChanged(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Copies the presenter's current state into the dialog; dataTime and dataDate must already be
     * set, or the non-null assertions throw.
     */
    private fun reloadDataDialog() {
        dialogPhiTinh?.let {
            it.phitinh = presenter.listPhiTinh
            it.calendarDisplay = presenter.calendarDisplay
            it.dataTime = presenter.dataTime!!
            it.dataDate = presenter.dataDate!!
            it.initData()
        }
    }

    override
    /**
     * The base tab layout; the Phi Tinh content comes from getLayoutResChild.
     */
    fun getLayoutRes(): Int = R.layout.fragment_common_tab_calendar

    override fun getLayoutResChild(): Int = R.layout.fragment_phi_tinh

}
