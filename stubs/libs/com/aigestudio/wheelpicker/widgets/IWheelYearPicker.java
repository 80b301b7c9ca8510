// Stand-in for com.aigestudio.wheelpicker.widgets.IWheelYearPicker (AigeStudio WheelPicker 1.1.x):
// the year wheel's range and selection, as overridden by the app's WheelYearNegativePicker.
package com.aigestudio.wheelpicker.widgets;

public interface IWheelYearPicker {

    void setYearFrame(int start, int end);

    int getYearStart();

    void setYearStart(int start);

    int getYearEnd();

    void setYearEnd(int end);

    int getSelectedYear();

    void setSelectedYear(int year);

    int getCurrentYear();
}
