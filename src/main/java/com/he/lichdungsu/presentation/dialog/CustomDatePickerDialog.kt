/*
 * Shows two linked sets of year, month and day wheels: the positive set edits a solar Calendar and
 * the negative set edits a lunar date. Every wheel reports to onItemSelected. A positive change
 * rewrites solar, derives lunar from it and moves the negative wheels. A negative change converts
 * the lunar fields to solar through LunarDate and moves the positive wheels. The shared solar and
 * lunar fields are assigned in onCreate before super.onCreate and before the wheels are
 * positioned.
 */
package com.he.lichdungsu.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.RadioButton

import butterknife.BindView
import butterknife.OnClick

import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.amlich.LunarDate
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.domain.model.Lunar
import com.he.lichdungsu.presentation.widget.wheel.WheelYearNegativePicker

import java.util.Calendar

/**
 * The callback receives the dialog itself, the solar date and the current mode, and the OK handler
 * does not dismiss, so the caller decides when to close.
 */
class CustomDatePickerDialog(
    context: Context?,
    private var isPositive: Boolean = true,
    private val selectedDate: Calendar = Calendar.getInstance(),
    private val callback: (Dialog, Calendar, Boolean) -> Unit
) : BaseDialog(context), WheelPicker.OnItemSelectedListener {

    /**
     * Holds the same Calendar object as selectedDate, so every change made through updateSolar
     * also changes the caller's Calendar.
     */
    private lateinit var solar: Calendar
    /**
     * Reassigned from solar.getLunarDate() after each solar change; its full flag picks which
     * lunar day list dayN shows.
     */
    private lateinit var lunar: Lunar

    @BindView(R.id.rb_positive)
    lateinit var rbPositive: RadioButton
    @BindView(R.id.rb_negative)
    lateinit var rbNegative: RadioButton
    @BindView(R.id.wheel_year_positive)
    lateinit var yearP: WheelYearPicker
    @BindView(R.id.wheel_month_positive)
    lateinit var monthP: WheelPicker
    @BindView(R.id.wheel_day_positive)
    lateinit var dayP: WheelDayPicker
    @BindView(R.id.wheel_year_negative)
    lateinit var yearN: WheelYearNegativePicker
    @BindView(R.id.wheel_month_negative)
    lateinit var monthN: WheelPicker
    @BindView(R.id.wheel_day_negative)
    lateinit var dayN: WheelPicker
    @BindView(R.id.view_positive)
    lateinit var viewPositive: View
    @BindView(R.id.view_negative)
    lateinit var viewNegative: View


    override fun getLayoutRes(): Int = R.layout.dialog_date_picker

    /**
     * The fields are filled first and the wheels positioned last, after the base dialog has been
     * set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        solar = selectedDate
        lunar = selectedDate.getLunarDate()
        super.onCreate(savedInstanceState)
        updateSelected()
    }

    /**
     * The radio buttons and the orange highlight follow isPositive, with the same steps that
     * toggle repeats.
     */
    override fun initView() {
        rbPositive.isActivated = isPositive
        rbPositive.isChecked = isPositive
        rbNegative.isActivated = !isPositive
        rbNegative.isChecked = !isPositive
        if (isPositive) {
            viewNegative.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            viewPositive.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrange))
        } else {
            viewNegative.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrange))
            viewPositive.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
        yearP.setYearStart(1900)
        yearP.setYearEnd(2085)

        yearP.setOnItemSelectedListener(this)
        monthP.setOnItemSelectedListener(this)
        dayP.setOnItemSelectedListener(this)
        yearN.setOnItemSelectedListener(this)
        monthN.setOnItemSelectedListener(this)

        // lunar.full chooses between the two lunar day arrays, so the list matches the starting
        // lunar month.
        val dataDays = if (lunar.full) dayN.resources.getStringArray(R.array.day_negative_full).toList() else dayN.resources.getStringArray(R.array.day_negative).toList()
        dayN.setData(dataDays)
        dayN.setOnItemSelectedListener(this)
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker) {
            yearP -> {
                val year = data as Int
                updateSolar(year = year)
                updateSelectedNegative()
                updateDataDayPositive()
            }
            monthP -> {
                // The month wheel is read by position, so position 0 is month 1, while the year
                // and day wheels report Int data.
                val month = position + 1
                updateSolar(month = month)
                updateSelectedNegative()
                updateDataDayPositive()
            }
            dayP -> {
                val day = data as Int
                updateSolar(day = day)
                updateSelectedNegative()
            }

            yearN -> {
                // The year comes from the wheel's start plus the position, so position 5 on a
                // wheel starting at 1900 gives 1905.
                val year = yearN.mYearStart + position
                updateSelectedPositive(yearLunar = year)
                updateDataDayNegative()
            }
            monthN -> {
                updateSelectedPositive(monthLunar = position + 1)
                updateDataDayNegative()
            }
            // A lunar day change keeps the month, so the lunar day list is not rebuilt.
            dayN -> updateSelectedPositive(dayLunar = position + 1)
        }
    }

    private fun updateSolar(year: Int? = null, month: Int? = null, day: Int? = null) {
        // The day is set last and kept within the new month, so 31/10 turned to September is 30/9.
        val date = day ?: solar[Calendar.DATE]
        // Moving to day 1 first stops a lenient Calendar from rolling over: 31 January set to
        // February 2024 would otherwise become 2 March.
        solar.set(Calendar.DATE, 1)
        year?.let { solar.set(Calendar.YEAR, it) }
        month?.let { solar.set(Calendar.MONTH, it - 1) }
        solar.set(Calendar.DATE, Math.min(date, solar.getActualMaximum(Calendar.DATE)))
    }

    private fun updateDataDayNegative() {
        val dataDays = if (lunar.full) dayN.resources.getStringArray(R.array.day_negative_full).toList() else dayN.resources.getStringArray(R.array.day_negative).toList()
        dayN.setData(dataDays)
    }

    /**
     * Reads the wheels' current positions rather than solar, so it must run after those wheels
     * have moved.
     */
    private fun updateDataDayPositive() {
        val year = yearP.currentYear
        val month = monthP.currentItemPosition + 1
        dayP.setYearAndMonth(year, month)
    }

    /**
     * Turns a changed lunar field into a solar date, applies it and moves the positive wheels to
     * match.
     */
    private fun updateSelectedPositive(
        yearLunar: Int? = null,
        monthLunar: Int? = null,
        dayLunar: Int? = null
    ) {
        // Result is [day, month, year] of the solar date
        var result = LunarDate.convertLunar2Solar(
            dayLunar ?: lunar.day,
            monthLunar ?: lunar.month,
            yearLunar ?: lunar.year,
            // The month wheel lists no leap months, so a new month or year is never leap.
            if (dayLunar != null) lunar.lunarLeap else 0,
            7.0
        )
        // Day 30 of a 29-day month comes back as day 1 of the next month, so the day is kept
        // within the new month: the day before, its day 29, is taken instead.
        if ((dayLunar ?: lunar.day) == 30 && LunarDate.convertSolar2Lunar(result[0], result[1], result[2], 7.0).first.lunarDay == 1)
            result = LunarDate.jdToDate(LunarDate.jdFromDate(result[0], result[1], result[2]) - 1)

        // The result is ordered day, month, year, so it is passed to updateSolar reversed.
        updateSolar(result[2], result[1], result[0])
        // Recomputing lunar from the applied solar date keeps the two fields consistent after the
        // day-30 correction.
        lunar = solar.getLunarDate()

        yearP.setSelectedYear(result[2])
        monthP.setSelectedItemPosition(result[1] - 1)
        // The solar day wheel gets the converted month's day count before its day is set.
        updateDataDayPositive()
        dayP.setSelectedDay(result[0])
    }

    /**
     * Derives the lunar date from solar and moves the negative wheels to it, each wheel position
     * being the lunar value minus one.
     */
    private fun updateSelectedNegative() {
        lunar = solar.getLunarDate()
        // The new solar day may fall in a lunar month of another length.
        updateDataDayNegative()

        yearN.setSelectedYear(lunar.year)
        monthN.setSelectedItemPosition(lunar.month - 1)
        dayN.setSelectedItemPosition(lunar.day - 1)
    }

    /**
     * Tapping the highlighted set again does nothing. OK passes solar whichever set is
     * highlighted.
     */
    @OnClick(R.id.view_positive, R.id.view_negative, R.id.tv_cancel, R.id.tv_ok)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.view_positive -> if (!isPositive) toggle()
            R.id.view_negative -> if (isPositive) toggle()
            R.id.tv_cancel -> dismiss()
            R.id.tv_ok -> callback(this, solar, isPositive)
        }
    }

    /**
     * Changes only the mode and its highlight; solar and lunar stay as they are.
     */
    private fun toggle() {
        isPositive = !isPositive
        rbPositive.isActivated = isPositive
        rbPositive.isChecked = isPositive
        rbNegative.isActivated = !isPositive
        rbNegative.isChecked = !isPositive
        if (isPositive) {
            viewNegative.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            viewPositive.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrange))
        } else {
            viewNegative.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrange))
            viewPositive.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
    }

    /**
     * Calendar.MONTH is zero-based, so it is used directly as the month wheel position.
     */
    private fun updateSelected() {
        val year = selectedDate[Calendar.YEAR]
        val month = selectedDate[Calendar.MONTH]
        val day = selectedDate[Calendar.DATE]

        yearP.setSelectedYear(year)
        monthP.setSelectedItemPosition(month)
        dayP.setSelectedDay(day)
        yearN.setSelectedYear(lunar.year)
        monthN.setSelectedItemPosition(lunar.month - 1)
        dayN.setSelectedItemPosition(lunar.day - 1)
    }
}
