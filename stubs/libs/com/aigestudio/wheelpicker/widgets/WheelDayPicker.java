// Stand-in for com.aigestudio.wheelpicker.widgets.WheelDayPicker (AigeStudio WheelPicker 1.1.x):
// a wheel of Integer days 1..n of a year and month (this month at first), on today at first.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        updateDays(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** month is 1-based. Keeps the day at the centre, or the month's last day if it has fewer. */
    public void setYearAndMonth(int year, int month) {
        updateDays(year, month, getCurrentItemPosition() + 1);
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }

    private void updateDays(int year, int month, int selectedDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day);
        }
        super.setData(days);
        setSelectedDay(selectedDay);
    }
}
