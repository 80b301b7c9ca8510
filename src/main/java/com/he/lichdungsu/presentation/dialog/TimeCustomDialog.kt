/*
 * Lets the user pick an hour and a minute on two wheels and reports them through
 * TimeRequest.OnTimeSetListener. The wheels start at the hour and munite values, and each
 * selection writes the wheel position back into those fields. OK sends the latest pair to the
 * listener before dismissing, while Cancel only dismisses.
 */
package com.he.lichdungsu.presentation.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.aigestudio.wheelpicker.WheelPicker
import com.he.lichdungsu.R
import com.he.lichdungsu.domain.model.api.request.TimeRequest

class TimeCustomDialog(val activity: Activity?, var hour: Int?, var munite: Int?, val callback: TimeRequest.OnTimeSetListener)
    : BaseDialog(activity), WheelPicker.OnItemSelectedListener {

    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView

    @BindView(R.id.wheel_hour)
    lateinit var wheelHour: WheelPicker

    @BindView(R.id.wheel_minutes)
    lateinit var wheelMinutes: WheelPicker

    @BindView(R.id.tv_ok)
    lateinit var btnSave: TextView

    override fun getLayoutRes(): Int {
        return R.layout.dialog_time_picker
    }

    override fun initView() {
        tvCancel.paintFlags = tvCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btnSave.paintFlags = btnSave.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        wheelHour.setOnItemSelectedListener(this)
        wheelMinutes.setOnItemSelectedListener(this)

        // The fields act as wheel positions in both directions: hour 9 selects position 9, and
        // picking position 9 later sets hour back to 9.
        wheelHour.selectedItemPosition = hour!!
        wheelMinutes.selectedItemPosition = munite!!
    }

    @OnClick(R.id.tv_cancel, R.id.tv_ok)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_ok -> {
                if (munite != null && hour != null) {
                    callback.onTimeSet(hour!!, munite!!)
                }
                dismiss()
            }
        }
    }

    /**
     * The picker is compared against the two bound wheels, and a picker that matches neither
     * changes nothing.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker) {
            wheelHour -> hour = position
            wheelMinutes -> munite = position
        }
    }
}
