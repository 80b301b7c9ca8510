/*
 * Binds one day cell of a RecyclerView calendar from an Item, showing its Gregorian day, lunar day
 * and CanChi text, along with colours, backgrounds and a good-or-bad-day marker. bindData stores
 * the item and then runs the text-size, content, background and marker steps in that order.
 * Because holders are recycled, bindBackground resets padding, sizes and backgrounds on each pass.
 * Cells outside the displayed month are dimmed to 0.4 alpha, and taps on them are ignored. A long
 * press is forwarded only when ContainerHomePresenter holds no event for that date.
 */
package com.he.lichdungsu.presentation.widget.calendar

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.isTheSameDay
import com.he.lichdungsu.common.extensions.isTheSameMonth
import com.he.lichdungsu.common.extensions.setTextColorRes
import com.he.lichdungsu.domain.model.Item
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter
import java.util.Calendar

/**
 * The listener receives the cell's calendar together with a flag that is false for a tap and true
 * for a long press.
 */
class DateHolder(
    view: View,
    private val onItemClickListener: ((Calendar?, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.tv_positive_day)
    lateinit var tvPositiveDay: TextView
    @BindView(R.id.tv_negative_day)
    lateinit var tvNegativeDay: TextView
    @BindView(R.id.tv_can_chi)
    lateinit var tvCanChi: TextView
    @BindView(R.id.root_view)
    lateinit var rootView: LinearLayout
    @BindView(R.id.img_oval)
    lateinit var imgOval: ImageView
    /**
     * Captured once when the holder is constructed, so all "today" checks compare against the date
     * current at that moment.
     */
    private val today: Calendar = Calendar.getInstance()
    /**
     * Stays null until bindData runs; until then the bind helpers skip their work and clicks pass
     * a null calendar.
     */
    private var item: Item? = null

    init {
        // Must run before any bindData call, because the lateinit views throw if they are read
        // while still unbound.
        ButterKnife.bind(this, itemView)
    }

    @OnClick(R.id.root_view)
    fun onBtnClicked() {
        // Alpha is exactly 1f only for days in the displayed month (set at the end of
        // bindBackground), so taps on dimmed cells are dropped.
        if (rootView.alpha == 1f) {
            onItemClickListener?.invoke(item?.calendarDisplay, false)
        }
    }

    @OnLongClick(R.id.root_view)
    fun onLongBtnClicked(): Boolean {
        if (rootView.alpha == 1f) {
            if (ContainerHomePresenter.getEventByKey(item?.calendarDisplay) == null)
                onItemClickListener?.invoke(item?.calendarDisplay, true)
        }
        return true
    }

    /**
     * Order matters: bindTextSize runs before bindContent so the 7.5 shrink is not overwritten,
     * and bindBackground may later change the day number's size again; a null focusDay means no
     * day is selected.
     */
    fun bindData(item: Item, monthDisplay: Calendar?, focusDay: Calendar? = null) {
        this.item = item
        bindTextSize()
        bindContent()
        bindBackground(monthDisplay, focusDay)
        bindImageOval()
    }

    // Day numbers and CanChi; four-character lunar dates get a smaller font
    private fun bindContent() {
        item?.let { item ->
            tvPositiveDay.text = item.positiveDay.toString()
            tvNegativeDay.text = item.strNegativeDay
            if (tvNegativeDay.text.length == 4)
                tvNegativeDay.setTextSize(7.5f)
            tvCanChi.text = item.strCanChi
        }
    }

    private fun bindTextSize() {
        // This is exact equality, so any other system font scale, larger or smaller, gets the 12sp
        // day number.
        if (tvCanChi.context.resources.configuration.fontScale == 1.0f) {
            tvPositiveDay.setTextSize(16F)
            tvNegativeDay.setTextSize(10F)
            tvCanChi.setTextSize(8F)
        } else {
            tvPositiveDay.setTextSize(12F)
            tvNegativeDay.setTextSize(10F)
            tvCanChi.setTextSize(8F)
        }
    }

    fun bindBackground(monthDisplay: Calendar?, focusDay: Calendar?) {
        // A selected day that is not today gets only the focus background here; its white text is
        // applied in the second focus check below.
        item?.let { item ->
            if (focusDay != null && focusDay.isTheSameDay(item.calendarDisplay) && !focusDay.isTheSameDay(
                    today
                )
            ) {
                rootView.setBackgroundResource(R.drawable.background_item_date_focus)
            } else {
                tvCanChi.setTextColorRes(R.color.color_item_date_canchi)
                // A DAY_OF_WEEK of 1 is Calendar.SUNDAY, so Sundays show the primary colour.
                if (item.calendarDisplay.get(Calendar.DAY_OF_WEEK) == 1)
                    tvPositiveDay.setTextColorRes(R.color.colorPrimary)
                else
                    tvPositiveDay.setTextColorRes(R.color.color_item_date_positive)
                if (item.negativeDay == 1)
                    tvNegativeDay.setTextColorRes(R.color.colorPrimary)
                else
                    tvNegativeDay.setTextColorRes(R.color.color_item_date_negative)
                // Today overrides the colours set just above, and the event oval is never drawn on
                // today.
                if (item.calendarDisplay.isTheSameDay(today)) {
                    rootView.setBackgroundResource(R.drawable.background_item_date_today)
                    tvPositiveDay.setTextColorRes(R.color.colorTextBlack)
                    tvCanChi.setTextColorRes(R.color.colorWhite)

                    // Recycled holders may still carry the event oval, padding and 11sp size, so
                    // they are cleared here.
                    tvPositiveDay.setBackgroundColor(Color.TRANSPARENT)
                    tvPositiveDay.setPadding(0, 0, 0, 0)
                    if (tvPositiveDay.context.resources.configuration.fontScale == 1.0f) {
                        tvPositiveDay.setTextSize(16F)
                    } else {
                        tvPositiveDay.setTextSize(12F)
                    }
                } else {
                    // An event date shows a red oval behind the number instead of a row
                    // background.
                    if (ContainerHomePresenter.getEventByKey(item.calendarDisplay) != null) {
                        rootView.setBackgroundColor(Color.TRANSPARENT)
                        tvPositiveDay.setBackgroundResource(R.drawable.background_oval_red)
                        tvPositiveDay.setPadding(2, 2, 2, 2)
                        // Smaller than the 16/12 default so the number fits inside the red oval.
                        tvPositiveDay.setTextSize(11F)
                        tvPositiveDay.setTextColorRes(R.color.colorWhite)
                    } else {
                        rootView.setBackgroundColor(Color.TRANSPARENT)
                        tvPositiveDay.setBackgroundColor(Color.TRANSPARENT)
                        tvPositiveDay.setPadding(0, 0, 0, 0)
                        if (tvPositiveDay.context.resources.configuration.fontScale == 1.0f) {
                            tvPositiveDay.setTextSize(16F)
                        } else {
                            tvPositiveDay.setTextSize(12F)
                        }
                    }
                }
            }

            // This runs after every branch, so it replaces the CanChi colour set earlier; the
            // focus branches below can still turn it white.
            if (item.isTietKhi)
                tvCanChi.setTextColorRes(R.color.colorTextRed)
            else
                tvCanChi.setTextColorRes(R.color.color_item_date_canchi)

            // When today is itself selected, its whole cell switches to the focus background with
            // white text.
            if (item.calendarDisplay.isTheSameDay(today) && focusDay?.isTheSameDay(today) == true) {
                rootView.setBackgroundResource(R.drawable.background_item_date_focus)
                tvPositiveDay.setTextColorRes(R.color.colorWhite)
                tvNegativeDay.setTextColorRes(R.color.colorWhite)
                tvCanChi.setTextColorRes(R.color.colorWhite)
            } else if (focusDay != null && focusDay.isTheSameDay(item.calendarDisplay) && !focusDay.isTheSameDay(
                    today
                )
            ) {
                rootView.setBackgroundResource(R.drawable.background_item_date_focus)
                tvPositiveDay.setBackgroundColor(Color.TRANSPARENT)
                tvPositiveDay.setPadding(0, 0, 0, 0)
                if (tvPositiveDay.context.resources.configuration.fontScale == 1.0f) {
                    tvPositiveDay.setTextSize(16F)
                } else {
                    tvPositiveDay.setTextSize(12F)
                }
                tvPositiveDay.setTextColorRes(R.color.colorWhite)
                tvNegativeDay.setTextColorRes(R.color.colorWhite)
                tvCanChi.setTextColorRes(R.color.colorWhite)
            }

            // This is set last on every bind, and the click handlers depend on it; a null
            // monthDisplay dims every cell.
            rootView.alpha =
                if (monthDisplay != null && monthDisplay.isTheSameMonth(item.calendarDisplay)) 1f else 0.4f
        }
    }

    private fun bindImageOval() {
        // The marker is made visible first because a recycled holder may have hidden it; a value
        // of 1 shows orange, 2 shows gray, and any other value or a null item hides it.
        imgOval.visibility = View.VISIBLE
        when (item?.isGoodOrBadDay) {
            1 -> imgOval.setImageResource(R.drawable.background_oval_orange)
            2 -> imgOval.setImageResource(R.drawable.background_oval_gray)
            else -> imgOval.visibility = View.INVISIBLE
        }
    }
}
