/*
 * Shows the details for a chosen date and time, using data it gets from NhiThapBatTuPresenter.
 * Date and time changes from the base fragment become presenter.getDetail calls, and the presenter
 * answers through onGet28TuSuccess, which fills a four-cell time row, four detail panels and three
 * text views. The presenter is attached before super.onViewCreated and detached before
 * super.onDestroyView. A clock callback patches the time cell on every tick and, on odd ticks,
 * reloads details once the hour has changed.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import butterknife.BindView
import butterknife.BindViews
import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.fillColor
import com.he.lichdungsu.common.extensions.fillColorAndFontBy
import com.he.lichdungsu.common.extensions.fillColorDateTime28Tu
import com.he.lichdungsu.domain.model.Wrap28TuModel
import com.he.lichdungsu.presentation.presenter.home.NhiThapBatTuPresenter
import com.he.lichdungsu.presentation.view.home.NhiThapBatTuView
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class NhiThapBatTuFragment : CommonTabCalendarHomeFragment(), NhiThapBatTuView {

    @Inject
    lateinit var presenter: NhiThapBatTuPresenter
    @BindView(R.id.view_date)
    lateinit var viewDate: View
    /**
     * These four views take detail indexes 1 to 4 in order, because onGet28TuSuccess calls
     * getDataDetail with index + 1.
     */
    @BindViews(R.id.view_detail_year, R.id.view_detail_month, R.id.view_detail_day, R.id.view_detail_hour)
    lateinit var viewDetails: List<@JvmSuppressWildcards View>
    @BindView(R.id.view_detail_binh_giai)
    lateinit var viewDetailBinhGiai: View

    override fun getLayoutResChild(): Int {
        return R.layout.fragment_nhi_thap_bat_tu
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun updateUIWhenDateChanged(it: Calendar) {
        super.updateUIWhenDateChanged(it)
        presenter.getDetail(it)
    }

    /**
     * Takes only hour and minute from the picked time and keeps the focused day's date, so picking
     * a time never moves the date.
     */
    override fun updateUIWhenTimeChanged(it: Calendar) {
        //copy of mFocusDay with the given hour and minute
        val timeCurrent = mFocusDay.clone() as Calendar
        timeCurrent.set(Calendar.HOUR_OF_DAY, it[Calendar.HOUR_OF_DAY])
        timeCurrent.set(Calendar.MINUTE, it[Calendar.MINUTE])

        presenter.getDetail(timeCurrent)
    }

    override fun updateTimeCurrentSystem(hhmmss: String?, hhmm: String, odd: Boolean) {
        super.updateTimeCurrentSystem(hhmmss, hhmm, odd)
        val tableRowTime = viewDate.findViewById<TableRow>(R.id.table_row_data)
        val tv = (tableRowTime.getChildAt(3) as TextView)
        val cellText = tv.text.toString()
        // An empty cell means no detail has been shown yet, so there is nothing to patch.
        if (cellText.isEmpty())
            return
        // The cell's first line is swapped for hhmm, e.g. "08:59\nrest" becomes hhmm followed by
        // "\nrest"; replace swaps every occurrence of that first-line text.
        tv.text = cellText.replace(cellText.split("\n")[0], hhmm)
        tv.fillColorDateTime28Tu()
        if (odd) {
            // A full reload with the current clock happens only when the hour last converted by
            // the presenter differs from the current hour.
            if (presenter.hourIsConvert != Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {// update new hour
                val now = Calendar.getInstance()
                updateUIWhenTimeChanged(now)
            }
        }
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onGet28TuSuccess(data: Wrap28TuModel) {
        //view date
        val tableRowTime = viewDate.findViewById<TableRow>(R.id.table_row_data)
        // Row children 0 to 3 pair with getDataTime of the same index; 10 is only the initial
        // capacity.
        val listView = ArrayList<TextView>(10).apply {
            for (i in 0..3) {
                this.add(tableRowTime.getChildAt(i) as TextView)
            }
        }
        listView.forEachIndexed { index, textView ->
            textView.text = data.getDataTime(index)
            textView.fillColorDateTime28Tu()
        }

        //view detail
        viewDetails.forEachIndexed { index, view ->
            val (time, name, content) = data.getDataDetail(index + 1)
            // The tag is the trimmed text after the first hyphen, e.g. "X - Y - Z" gives "Y"; it
            // selects what fillColor paints in colorTextHoa.
            val nameTag = name?.split("-")?.get(1)?.trim()
            val nameDisplay = name?.toUpperCase()
            view.let {
                it.findViewById<TextView>(R.id.tv_time).text = time
                it.findViewById<TextView>(R.id.tv_name).text = nameDisplay
                it.findViewById<TextView>(R.id.tv_content).text = content
            }
            view.findViewById<TextView>(R.id.tv_name).fillColor(nameTag, R.color.colorTextHoa)
        }

        //view binh giai
        val listViewTagBinhGiai = ArrayList<View>().apply {
            this.add(viewDetailBinhGiai.findViewById<View>(R.id.tv_binh_giai_1))
            this.add(viewDetailBinhGiai.findViewById<View>(R.id.tv_binh_giai_2))
            this.add(viewDetailBinhGiai.findViewById<View>(R.id.tv_binh_giai_3))
        }
        // The three views take getDataBinhGiai indexes 0 to 2; the first part is the shown text,
        // and the second gives the tag names for colour and font.
        listViewTagBinhGiai.forEachIndexed { index, view ->
            val tv = view as TextView
            val (lop1, lop2) = data.getDataBinhGiai(index)
            tv.text = lop1
            tv.fillColorAndFontBy(tagNames = lop2)
        }
    }

}
