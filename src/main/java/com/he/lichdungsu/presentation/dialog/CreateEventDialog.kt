/*
 * Builds an event from user input and passes it as an EventRequest to the callback on save. The
 * input is a title, content, a solar or lunar date, an hour and minute from two wheels, a repeat
 * type and a notify level. The date picker replaces the shared calendar, the wheels change it in
 * place, and the date and time labels are redrawn from it. Assigning isPositive or
 * isVisibleViewPickTime updates views right away, so both may only be assigned after binding.
 */
package com.he.lichdungsu.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.aigestudio.wheelpicker.WheelPicker
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.mapMonthStr
import com.he.lichdungsu.common.extensions.amlich.yearLunarToCanChi
import com.he.lichdungsu.domain.enums.NOTIFY
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.enums.TypeRepeatAlarm
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.quyenlx.core.util.ToastUtils
import java.util.Calendar

/**
 * When calendar is null, wheel changes are lost and the date picker starts from the current time
 * instead.
 */
class CreateEventDialog(
        val activity: Activity?,
        var calendar: Calendar?,
        val callback: ((dialog: Dialog, e: EventRequest) -> Unit)) : BaseDialog(activity), WheelPicker.OnItemSelectedListener {
    @BindView(R.id.view_pick_time)
    lateinit var viewPickTime: View

    @BindView(R.id.wheel_hour)
    lateinit var wheelHour: WheelPicker

    @BindView(R.id.wheel_minutes)
    lateinit var wheelMinutes: WheelPicker

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    @BindView(R.id.btn_cancel)
    lateinit var tvCancel: TextView

    @BindView(R.id.btn_save)
    lateinit var btnSave: TextView

    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView

    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.rb_positive)
    lateinit var radPositive: RadioButton

    @BindView(R.id.rb_negative)
    lateinit var radNegative: RadioButton

    @BindView(R.id.tv_ok)
    lateinit var tvOk: TextView

    /**
     * The setter redraws the date label and radio buttons, which touches bound views, so it must
     * not run before ButterKnife binding.
     */
    private var isPositive: Boolean = false
        set(value) {
            field = value
            toggleTypeCalendar(isPositive)
        }

    /**
     * The setter shows or hides the time picker panel to match the new value.
     */
    private var isVisibleViewPickTime: Boolean = false
        set(value) {
            field = value
            toggleVisibleViewPickerTime(isVisibleViewPickTime)
        }

    /**
     * Holds a TypeRepeatAlarm value as an Int, copied into repeat_type on save.
     */
    private var isRepeat: Int = TypeRepeatAlarm.REPEAT_YEAR.value
    private var notify: NOTIFY = NOTIFY.I

    override fun getLayoutRes(): Int {
        return R.layout.dialog_create_event
    }

    override fun initView() {
        tvCancel.paintFlags = tvCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btnSave.paintFlags = btnSave.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Resets the repeat and notify choices whenever the dialog is created, so a reused
        // instance starts from the defaults.
        isRepeat = TypeRepeatAlarm.REPEAT_YEAR.value
        notify = NOTIFY.I

        // Going through the setters does the first render: the label shows the solar date and the
        // time panel is hidden.
        isPositive = true
        isVisibleViewPickTime = false
        wheelHour.setOnItemSelectedListener(this)
        wheelMinutes.setOnItemSelectedListener(this)
        // Wheel positions are used directly as values, so position 14 on the hour wheel means hour
        // 14.
        wheelHour.selectedItemPosition = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
        wheelMinutes.selectedItemPosition = calendar?.get(Calendar.MINUTE) ?: 0
        // Replaces tvTime's paint flags with underline only, instead of OR-ing as done for the
        // buttons.
        tvTime.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tvTime.setTextColor(Color.parseColor("#ed1a1d"))

        refreshTime()
    }

    /**
     * Only the time label is refreshed, because changing the hour or minute leaves the displayed
     * day untouched.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker) {
            wheelHour -> {
                calendar?.set(Calendar.HOUR_OF_DAY, position)
            }
            wheelMinutes -> {
                calendar?.set(Calendar.MINUTE, position)
            }
        }
        refreshTime()
    }

    @OnClick(R.id.tv_date, R.id.tv_time, R.id.tv_ok, R.id.rb_negative, R.id.rb_positive,
            R.id.rad_none, R.id.rad_i, R.id.rad_ii, R.id.rad_iii, R.id.rad_iv, R.id.rad_v,
            R.id.rad_year, R.id.rad_month, R.id.btn_save, R.id.btn_cancel, R.id.root_view)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.tv_date -> {
                // The picker callback adopts the returned calendar and solar or lunar mode, then
                // closes the picker.
                CustomDatePickerDialog(context, isPositive, calendar ?: Calendar.getInstance(), { dialog, calendar, isPositive ->
                    this.isPositive = isPositive
                    this.calendar = calendar
                    toggleTypeCalendar(isPositive)
                    dialog.dismiss()
                }).show()
            }

            // Both ids toggle the panel, so OK closes the panel that the time label opened.
            R.id.tv_ok,
            R.id.tv_time -> {
                isVisibleViewPickTime = !isVisibleViewPickTime
            }

            R.id.rb_negative -> {
                isPositive = false
            }

            R.id.rb_positive -> {
                isPositive = true
            }

            R.id.rad_none ->
                isRepeat = TypeRepeatAlarm.REPEAT_NONE.value
            R.id.rad_year ->
                isRepeat = TypeRepeatAlarm.REPEAT_YEAR.value
            R.id.rad_month ->
                isRepeat = TypeRepeatAlarm.REPEAT_MONTH.value
            R.id.rad_i ->
                notify = NOTIFY.I
            R.id.rad_ii ->
                notify = NOTIFY.II
            R.id.rad_iii ->
                notify = NOTIFY.III
            R.id.rad_iv ->
                notify = NOTIFY.IV
            R.id.rad_v ->
                notify = NOTIFY.V
            R.id.btn_save -> {
                // A blank title shows a toast and returns without building a request or calling
                // the callback.
                if (TextUtils.isEmpty(tvTitle.text.toString())) {
                    ToastUtils.showShortToast(context, "Chưa nhập tiêu đề")
                    return
                }
                val eventRequest = EventRequest().apply {
                    title = tvTitle.text.toString()
                    description = tvContent.text.toString()
                    // Inside apply, a bare isPositive would refer to the EventRequest field, so
                    // the dialog's flag is qualified: true maps to SONAR and false to LUNAR.
                    isPositive = if (this@CreateEventDialog.isPositive) TypeAlarmLunarSonar.SONAR.value else TypeAlarmLunarSonar.LUNAR.value
                    repeat_type = isRepeat
                    notifybefor = notify.value
                    time = calendar?.time
                    // Stays null when calendar is null; otherwise it comes from converting the
                    // calendar to a lunar date.
                    lunarLeap = calendar?.getLunarDate()?.lunarLeap
                }
                // Save does not dismiss; the dialog is passed so the callback can close it.
                callback(this, eventRequest)
            }

            R.id.btn_cancel -> {
                dismiss()
            }

            // Tapping the background hides the keyboard opened for the title field.
            R.id.root_view -> {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(tvTitle.windowToken, 0)
            }
        }
    }

    private fun refreshTime() {
        // Formats as two-digit 24-hour time, e.g. hour 9 and minute 5 show as 09:05.
        tvTime.text = calendar?.toStringWithPattern("HH:mm")
    }

    private fun toggleVisibleViewPickerTime(isVisible: Boolean) {
        viewPickTime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The solar branch formats the Gregorian day and month-year. The lunar branch converts the
     * calendar with getLunarDate, names the month through mapMonthStr and the year through
     * yearLunarToCanChi.
     */
    private fun toggleTypeCalendar(isPositive: Boolean) {
        tvDate.text = if (isPositive) {
            "Ngày ${calendar?.toStringWithPattern("dd")} thg ${calendar?.toStringWithPattern("MM, yyyy")}"
        } else {
            val lc = calendar?.getLunarDate()

            "Ngày ${lc?.day} tháng ${mapMonthStr[lc?.month]} năm ${lc?.yearLunarToCanChi()}"
        }
        // Setting both activated and checked on the two buttons from one flag keeps exactly one of
        // them selected.
        radPositive.isActivated = isPositive
        radPositive.isChecked = isPositive
        radNegative.isActivated = !isPositive
        radNegative.isChecked = !isPositive
    }
}
