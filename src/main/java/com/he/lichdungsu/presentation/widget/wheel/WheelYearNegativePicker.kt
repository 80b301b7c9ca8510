/*
 * A year picker wheel whose entries are Can Chi names, one per year from mYearStart to mYearEnd,
 * so the list position stands for the year. Every change to the range first records the current
 * year, then rebuilds the entries with updateYears, and then moves the wheel back to that year
 * through updateSelectedYear.
 */
package com.he.lichdungsu.presentation.widget.wheel

import android.content.Context
import android.util.AttributeSet

import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.IWheelYearPicker

import java.util.Calendar

class WheelYearNegativePicker(context: Context?, attrs: AttributeSet?) : WheelPicker(context, attrs),
                                                                         IWheelYearPicker {

    companion object {
        val CAN = arrayListOf("Canh", "Tân", "Nhâm", "Quý", "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ")
        val CHI = arrayListOf("Thân", "Dậu", "Tuất", "Hợi", "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tị", "Ngọ", "Mùi")
    }

    var mYearStart = 1900
    private var mYearEnd = 2085
    private var mSelectedYear: Int = 0

    init {
        // The entries must exist before the current year can be selected by position.
        updateYears()
        mSelectedYear = Calendar.getInstance().get(Calendar.YEAR)
        updateSelectedYear()
    }

    override fun getYearStart(): Int {
        return mYearStart
    }

    override fun getYearEnd(): Int {
        return mYearEnd
    }

    override fun getCurrentYear(): Int {
        // The items are Can Chi names, so the year comes from the position, as in updateSelectedYear.
        return mYearStart + currentItemPosition
    }

    override fun getSelectedYear(): Int {
        return mSelectedYear
    }

    override fun setYearFrame(start: Int, end: Int) {
        // Keeps the shown year, rather than its position, across the range change.
        mSelectedYear = currentYear
        mYearStart = start
        mYearEnd = end
        updateYears()
        updateSelectedYear()
    }

    override fun setSelectedYear(year: Int) {
        mSelectedYear = year
        updateSelectedYear()
    }

    override fun setYearEnd(end: Int) {
        mSelectedYear = currentYear
        mYearEnd = end
        updateYears()
        updateSelectedYear()
    }

    override fun setYearStart(start: Int) {
        mSelectedYear = currentYear
        mYearStart = start
        updateYears()
        updateSelectedYear()
    }

    // Each year is shown by its Can Chi name
    private fun updateYears() {
        val years = ArrayList<String>()
        for (i in mYearStart..mYearEnd) {
            // The names come from the year modulo 10 and modulo 12; for example, 1900 gives CAN[0]
            // "Canh" and CHI[4] "Tý".
            val year = CAN[i % 10] + " " + CHI[i % 12]
            years.add(year)
        }
        super.setData(years)
    }

    private fun updateSelectedYear() {
        // The position is the offset from the first year, so 2024 with a start of 1900 is position
        // 124; a year outside the range gives a position outside the list.
        setSelectedItemPosition(mSelectedYear - mYearStart)
    }
}
