// Stand-in for com.aigestudio.wheelpicker.widgets.WheelYearPicker (AigeStudio WheelPicker 1.1.x):
// a wheel of Integer years, yearStart..yearEnd (1000..3000 at first), on this year at first.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker implements IWheelYearPicker {

    private int yearStart = 1000;
    private int yearEnd = 3000;

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** Keeps the year at the centre where it is still in range. */
    @Override
    public void setYearFrame(int start, int end) {
        int year = getCurrentYear();
        yearStart = start;
        yearEnd = end;
        updateYears(year);
    }

    @Override
    public int getYearStart() {
        return yearStart;
    }

    @Override
    public void setYearStart(int start) {
        setYearFrame(start, yearEnd);
    }

    @Override
    public int getYearEnd() {
        return yearEnd;
    }

    @Override
    public void setYearEnd(int end) {
        setYearFrame(yearStart, end);
    }

    @Override
    public int getSelectedYear() {
        return yearStart + getSelectedItemPosition();
    }

    /** Clamped to the range, like the position. */
    @Override
    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }

    @Override
    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }

    private void updateYears(int selectedYear) {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        super.setData(years);
        setSelectedYear(selectedYear);
    }
}
