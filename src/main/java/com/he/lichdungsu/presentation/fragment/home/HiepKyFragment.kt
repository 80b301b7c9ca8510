/*
 * Shows one calendar tab for a focused date: solar and lunar dates, can-chi for year, month, day
 * and hour, five-element rows, travel and good/bad hour lists, an event banner and a slide image.
 * Data flows one way. The fragment asks HiepKyPresenter to convert a Calendar, and the presenter
 * pushes results back through the HiepKyView setters below. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so its callbacks only reach a live view. mFocusDay,
 * inherited from the base class, is the key used to look up events in ContainerHomePresenter.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.addIconBottomDateTime
import com.he.lichdungsu.common.extensions.fillColor
import com.he.lichdungsu.common.extensions.fillColorAndFontBy
import com.he.lichdungsu.common.extensions.fillColorDateTime
import com.he.lichdungsu.common.extensions.loadData
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.openBrowser
import com.he.lichdungsu.common.extensions.toPixel
import com.he.lichdungsu.domain.model.DataCatHung
import com.he.lichdungsu.domain.model.DataTietKhi
import com.he.lichdungsu.domain.model.HiepKyHour
import com.he.lichdungsu.domain.model.TagIndex
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.presentation.adapter.HourTotXauAdapter
import com.he.lichdungsu.presentation.adapter.HourXuatHanhAdapter
import com.he.lichdungsu.presentation.dialog.DetailEventDialog
import com.he.lichdungsu.presentation.fragment.menu.EventDetailFragment
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter
import com.he.lichdungsu.presentation.presenter.home.HiepKyPresenter
import com.he.lichdungsu.presentation.view.home.HiepKyView
import com.he.lichdungsu.presentation.widget.GridSpacingItemDecoration

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

class HiepKyFragment : CommonTabCalendarHomeFragment(), HiepKyView {


    /**
     * Layout inflated by CommonTabCalendarHomeFragment as this tab's content.
     */
    override fun getLayoutResChild(): Int {
        return R.layout.fragment_hiep_ky
    }

    @Inject
    lateinit var presenter: HiepKyPresenter

    /**
     * Order matters: the code addresses these by position, with 0 year, 1 month, 2 day and 3 hour.
     */
    @BindViews(R.id.tv_can_chi_year, R.id.tv_can_chi_month, R.id.tv_can_chi_day, R.id.tv_can_chi_hour)
    lateinit var tvCanChi: List<@JvmSuppressWildcards TextView>

    /**
     * Position follows setViewNguHanh: 0 cat hung, 1 nap am, 2 ngu hanh, 3 hop, 4 khac.
     */
    @BindViews(R.id.tv_ngu_hanh_cat_hung, R.id.tv_ngu_hanh_nap_am, R.id.tv_ngu_hanh_ngu_hanh, R.id.tv_ngu_hanh_hop, R.id.tv_ngu_hanh_khac)
    lateinit var arrTVNguHanh: List<@JvmSuppressWildcards TextView>

    @BindView(R.id.tv_month_year)
    lateinit var tvMonthYear: TextView

    @BindView(R.id.tv_positive_day)
    lateinit var tvPositiveDay: TextView

    @BindView(R.id.tv_negative_day)
    lateinit var tvNegativeDay: TextView

    @BindView(R.id.tv_negative_month)
    lateinit var tvNegativeMonth: TextView

    @BindView(R.id.tv_truc_tu)
    lateinit var tvTrucTu: TextView

    @BindView(R.id.tv_hung_than)
    lateinit var tvHungThan: TextView

    @BindView(R.id.tv_cat_than)
    lateinit var tvCatThan: TextView

    @BindView(R.id.tv_nghi)
    lateinit var tvNghi: TextView

    @BindView(R.id.tv_ky)
    lateinit var tvKy: TextView

    @BindView(R.id.tv_hoang_dao_hac_dao)
    lateinit var tvHoangDaoHacDao: TextView

    @BindView(R.id.rv_hour_xuat_hanh)
    lateinit var rvHourXuatHanh: RecyclerView
    /**
     * Created in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mXuatHanhAdapter: HourXuatHanhAdapter


    @BindView(R.id.rv_gio_tot_xau)
    lateinit var rvHourTotXau: RecyclerView
    private lateinit var mHourTotXauAdapter: HourTotXauAdapter

    @BindView(R.id.img_slide)
    lateinit var imgSlide: ImageView

    //view click have event
    @BindView(R.id.view_have_event)
    lateinit var viewHaveEvent: View
    @BindView(R.id.tv_event_title)
    lateinit var tvEventTitle: TextView

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * The presenter is attached before delegating to the base class, so it already has a view for
     * anything the base setup triggers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The presenter is detached before the base tears down the view, so later presenter results
     * are not delivered to destroyed views.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        Log.d("====>", "Start hiep ky")
        // Stays hidden until loadSlideSuccess makes it visible, so no empty image area shows while
        // the slide request is pending.
        imgSlide.visibility = View.GONE
        presenter.getSlide()
        // Both adapters are built before super.initView(). They are then already initialized if
        // anything run from the base setup reaches handleXuatHanh or setViewHourInDay.
        mXuatHanhAdapter = HourXuatHanhAdapter()
        mHourTotXauAdapter = HourTotXauAdapter()
        super.initView()
        //recycleview
        rvHourXuatHanh.adapter = mXuatHanhAdapter
        // Three columns. The spacing decoration is given the same span count of 3 and a gap of 10
        // converted by toPixel.
        rvHourXuatHanh.layoutManager = GridLayoutManager(rvHourXuatHanh.context, 3)
        rvHourXuatHanh.addItemDecoration(GridSpacingItemDecoration(3, 10f.toPixel()))

        rvHourTotXau.adapter = mHourTotXauAdapter
        rvHourTotXau.layoutManager = LinearLayoutManager(rvHourTotXau.context)
        val decoration = DividerItemDecoration(rvHourTotXau.context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        decoration.setDrawable(ContextCompat.getDrawable(rvHourTotXau.context, R.drawable.divider_horizontal_week)!!)
        rvHourTotXau.addItemDecoration(decoration)


        tvHoangDaoHacDao.fillColor(
            "Hoàng Đạo",
            R.color.colorTextGreen2
        )
        tvHoangDaoHacDao.fillColor(
            "Hắc Đạo",
            R.color.colorTextBrown
        )
        Log.d("====>", "end hiep ky")
    }

    @OnClick(R.id.view_have_event, R.id.img_slide)
    fun onViewHaveEventClicked(view: View) {
        // One handler serves both bound views, and the view id selects the action.
        when (view.id) {
            // Does nothing when no event is stored for mFocusDay. Otherwise a dialog shows the
            // event, and its callback dismisses it and opens EventDetailFragment with the event
            // passed under EventDetailFragment.DATA.
            R.id.view_have_event -> {
                //get event
                ContainerHomePresenter.getEventByKey(mFocusDay)?.let { event ->
                    val dialog =
                        DetailEventDialog(
                            activity,
                            eventResponseModel = event,
                            callback = { dialog, _ ->
                                dialog.dismiss()
                                val bundle = Bundle().apply {
                                    putParcelable(EventDetailFragment.DATA, event)
                                }
                                open(
                                    clazz = EventDetailFragment::class.java,
                                    data = bundle
                                )
                            }
                        )
                    dialog.show()
                }

            }
            R.id.img_slide -> {
                // The link is null when no slide has been received, and it is passed on unchanged.
                openBrowser(presenter.slideCurrent?.link)
            }
        }
    }

    //update UI khi thay doi ngay thu cong
    override fun updateUIWhenDateChanged(it: Calendar) {
        // The event banner is refreshed for the new mFocusDay before the presenter recomputes the
        // lunar data.
        super.updateUIWhenDateChanged(it)
        toggleViewHaveEvent()
        presenter.convertSolar2Lunar(it)
    }

    override fun updateUIWhenTimeChanged(it: Calendar) {
        // Passing true sends a time-only conversion request, unlike the date path above, which
        // uses the default.
        presenter.convertSolar2Lunar(it, true)
    }

    override fun updateTimeCurrentSystem(hhmmss: String?, hhmm: String, odd: Boolean) {
        super.updateTimeCurrentSystem(hhmmss, hhmm, odd)
        // An empty hour can-chi means no conversion has filled the views yet, so clock ticks are
        // ignored until then.
        if (tvCanChi[3].text.toString().isEmpty()) {
            return
        }
        // Only on odd ticks, and only when the hour has changed. For example, with hourIsConvert
        // 9, a tick at 10:00 reconverts, but one at 9:59 does nothing.
        if (odd) {
            if (presenter.hourIsConvert != Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                updateUIWhenTimeChanged(Calendar.getInstance())
        }
    }

    override fun setViewContentDateTime(
        solarMonthYear: String,
        solarDay: String,
        lunarDay: String,
        lunarMonthTiet: String,
        canchiYear: String,
        canchiMonth: String,
        canchiDay: String,
        canchiHour: String,
        goodOrBadDay: Int, goodOrBadTime: Boolean, tietKhi: String, firstDayOfMonthTietKhi: Int
    ) {
        tvMonthYear.text = solarMonthYear
        tvPositiveDay.text = solarDay
        tvNegativeDay.text = lunarDay
        tvNegativeMonth.text = lunarMonthTiet
        // The position in tvCanChi decides which value each view gets. Only the day and hour views
        // receive an icon.
        tvCanChi.forEachIndexed { i, it_can_chi ->
            when (i) {
                0 -> {
                    it_can_chi.text = canchiYear
                }
                1 -> {
                    it_can_chi.text = canchiMonth
                }
                2 -> {
                    it_can_chi.text = canchiDay
                    // goodOrBadDay is passed through as the presenter's code, unlike the hour,
                    // which is mapped from a Boolean.
                    it_can_chi.addIconBottomDateTime(goodOrBadDay)
                }
                3 -> {
                    it_can_chi.text = canchiHour
                    // As in setViewContentDateTimeForTime, 1 marks a good time, 2 a bad one.
                    it_can_chi.addIconBottomDateTime(if (goodOrBadTime) 1 else 2)
                }
            }
            // Styling runs after both text and icon are set, for every one of the four views.
            it_can_chi.fillColorDateTime()
        }
    }

    override fun setViewContentDateTimeForTime(
        canchiHour: String,
        isGoodTime: Boolean
    ) {
        // Only the hour view changes, so the year, month and day keep their last values.
        tvCanChi[3].apply {
            text = canchiHour
            addIconBottomDateTime(goodOrBad = if (isGoodTime) 1 else 2)
        }
        tvCanChi[3].fillColorDateTime()
    }

    override fun setViewNguHanh(
        result: ArrayList<String>,
        tagsNHCatHung: List<TagIndex>,
        tagsNHNapAm: List<TagIndex>,
        tagsNHNguHanh: List<TagIndex>,
        tagsNHHop: List<TagIndex>,
        tagsNHKhac: List<TagIndex>
    ) {
        // Index i fills arrTVNguHanh[i]. More than five strings throws IndexOutOfBoundsException,
        // and fewer leave the remaining views with their previous text.
        result.forEachIndexed { index, it ->
            arrTVNguHanh[index].text = it
        }
        // Every view is styled, whatever result held. Index 4 falls to the else branch and uses
        // tagsNHKhac.
        arrTVNguHanh.forEachIndexed { index, textView ->
            when (index) {
                0 -> {
                    textView.fillColorAndFontBy(tagsNHCatHung)
                }
                1 -> {
                    textView.fillColorAndFontBy(tagsNHNapAm)
                }
                2 -> {
                    textView.fillColorAndFontBy(tagsNHNguHanh)
                }
                3 -> {
                    textView.fillColorAndFontBy(tagsNHHop)
                }
                else -> {
                    textView.fillColorAndFontBy(tagsNHKhac)
                }
            }
        }
    }

    override fun handleXuatHanh(arr: ArrayList<String>) {
        // Replaces the whole list shown in the three-column grid.
        mXuatHanhAdapter.data = arr
    }


    override fun setViewTietKhi(
        data: DataTietKhi,
        tagsTietKhi: List<String>
    ) {

    }

    override fun setViewTrucTu(trucTu: String, tagsTrucTu: List<TagIndex>) {
        tvTrucTu.text = trucTu
        tvTrucTu.fillColorAndFontBy(tagsTrucTu)
    }

    override fun setViewCatHungNghiKi(
        data: DataCatHung,
        tagsCatThan: List<String>,
        tagsHungThan: List<String>,
        tagsNghi: List<String>
    ) {
        tvCatThan.text = data.catThan
        // These three calls pass null as the first argument and give the tags as plain strings in
        // the second.
        tvCatThan.fillColorAndFontBy(null, tagsCatThan)
        tvHungThan.text = data.hungThan
        tvHungThan.fillColorAndFontBy(null, tagsHungThan)
        tvNghi.text = data.nghi
        tvNghi.fillColorAndFontBy(null, tagsNghi)
        // Only text is set for this view; no tags are applied to it.
        tvKy.text = data.ki
        Log.d("====>", "end view hiep ky")
    }

    override fun setViewHourInDay(arrHour: List<HiepKyHour>) {
        // Replaces the rows of the vertical good/bad hour list.
        mHourTotXauAdapter.listData = arrHour
    }

    override fun loadSlideSuccess(slide: SlideResponseModel?) {
        // Made visible even when slide is null, in which case loadData receives a null image.
        imgSlide.visibility = View.VISIBLE
        imgSlide.loadData(slide?.image)
    }

    /**
     * The banner is hidden first, so an event from the previously focused day does not stay
     * visible when the new day has none.
     */
    fun toggleViewHaveEvent() {
        viewHaveEvent.visibility = View.GONE
        ContainerHomePresenter.getEventByKey(mFocusDay)?.let {
            viewHaveEvent.visibility = View.VISIBLE
            tvEventTitle.text = it.title
        }
    }

}
