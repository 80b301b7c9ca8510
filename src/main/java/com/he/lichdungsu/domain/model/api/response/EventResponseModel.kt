package com.he.lichdungsu.domain.model.api.response

import android.os.Parcelable
import com.he.lichdungsu.domain.enums.NOTIFY
import java.util.Calendar
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor, so adding or reordering properties
 * changes the parcel layout.
 */
@Parcelize
data class EventResponseModel (
    var id: Int? = null, // id của event
    var title: String? = null, // Tiêu đề của sự kiện
    var description: String? = null, // Mô tả sự kiện
    var isPositive: Int? = 0,
    var notifybefor: String? = null, // Lịch nhắc
    var repeat_type: Int? = 1, // Kiểu lặp lại event
    var time: Date? = null, // Thời gian
    var user_id: String? = null, // ID của người dùng
    var lunarLeap : Int = 0,
    var isPositiveNew : Int? =0
) : Parcelable {
    /**
     * A new Calendar is built on each read, so editing it never changes time; a null time leaves
     * it at the current time.
     */
    val calendar: Calendar
        get() = Calendar.getInstance().also {
            this.time?.let { time -> it.time = time }
        }
    /**
     * Recomputed from notifybefor on each read, so set notifybefor to change it.
     */
    val notify: NOTIFY
        get() = NOTIFY.reverse(notifybefor)
}
