/*
 * Displays one month as a seven-column grid of dates in a RecyclerView. The host must set items,
 * focusDay, monthDisplay and onSelectedDateListener before initView, because the adapter is built
 * from them there. Reassigning these fields afterwards does not reach the adapter; later updates
 * go through onFocusedDayChanged and notifyEvent.
 */
package com.he.lichdungsu.presentation.fragment

import android.support.v7.widget.RecyclerView
import butterknife.BindView
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.CustomGridLayoutManager
import com.he.lichdungsu.common.extensions.widthScreen
import com.he.lichdungsu.domain.model.Item
import com.he.lichdungsu.presentation.widget.calendar.DateAdapter
import java.util.Calendar

class MonthFragment : BaseFragment() {


    @BindView(R.id.rv_date)
    lateinit var rvDate: RecyclerView
    var monthAdapter: DateAdapter? = null


    var focusDay: Calendar = Calendar.getInstance()


    var monthDisplay: Calendar? = null

    var onSelectedDateListener: ((calendar: Calendar, fromUser: Boolean) -> Unit)? = null
    var items: List<Item> = emptyList()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_month
    }

    override fun initView() {

        // Each cell is one seventh of the screen width after integer division, for example 1080 px
        // gives 154 px.
        monthAdapter = DateAdapter(items, focusDay, monthDisplay, widthScreen() / 7, onSelectedDateListener)
        val layoutManager = CustomGridLayoutManager(context, 7)
        // Grid scrolling is turned off.
        layoutManager.setScrollEnabled(false)
        rvDate.layoutManager = layoutManager
        rvDate.adapter = monthAdapter
    }

    fun onFocusedDayChanged(focusDay: Calendar?) {
        // The new day is passed as a payload for every item, so the adapter can apply a partial
        // rebind. The focusDay field itself is left unchanged.
        monthAdapter?.notifyItemRangeChanged(0, monthAdapter!!.itemCount, focusDay)
    }

    fun notifyEvent() {
        monthAdapter?.notifyDataSetChanged()
    }


}
