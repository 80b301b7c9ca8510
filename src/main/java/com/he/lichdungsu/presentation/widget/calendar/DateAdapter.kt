/*
 * Shows a list of Item values as date cells in a RecyclerView, with each cell bound by DateHolder
 * against the displayed month and the focused day. Cell clicks reach the optional listener with
 * the date and a long-click flag. A rebind carrying a Calendar payload updates the focused day and
 * redraws only the cell background.
 */
package com.he.lichdungsu.presentation.widget.calendar

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.domain.model.Item
import java.util.Calendar
import timber.log.Timber

class DateAdapter(
        var items: List<Item>,
        var focusDay: Calendar? = null,
        var monthDisplay: Calendar? = null,
        private val widthItem: Int? = null,
        private val onClickDateListener: ((Calendar, Boolean) -> Unit)?
) : RecyclerView.Adapter<DateHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateHolder {
        val view = parent.inflateView(R.layout.item_date).apply {
            // Square cells when a fixed item width is given
            widthItem?.let {
                layoutParams.width = it
                layoutParams.height = it
            }
        }
        // With no listener set, the safe call skips evaluating its arguments, so the !! can only
        // throw when a listener exists.
        return DateHolder(view) { calendar, longClick -> onClickDateListener?.invoke(calendar!!, longClick) }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DateHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A non-Calendar payload sets focusDay to null, and this shared field is also used by
            // later full binds.
            focusDay = payloads[0] as? Calendar
            holder.bindBackground(monthDisplay, focusDay)
        }
    }

    override fun onBindViewHolder(holder: DateHolder, position: Int) {
        val item = items[position]
        holder.bindData(item, monthDisplay, focusDay)
    }

    fun notifyDataSetChangedCustom() {
        super.notifyDataSetChanged()
        Timber.e("=====Load lai giao dien")
    }
}
