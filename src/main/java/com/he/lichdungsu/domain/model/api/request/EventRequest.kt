/*
 * Mutable request form of an event. It is copied field by field from EventResponseModel and
 * exposes its time as a Calendar.
 */
package com.he.lichdungsu.domain.model.api.request

import com.he.lichdungsu.domain.model.api.response.EventResponseModel

import java.util.Calendar
import java.util.Date

class EventRequest {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var isPositive: Int? = null
    var notifybefor: String? = null
    var repeat_type: Int? = null
    var time: Date? = null
    var user_id: String? = null
    var lunarLeap: Int? = null


    companion object {
        /**
         * A null src gives a request with every field null. Other fields are copied as they are,
         * with no checks.
         */
        fun fromOf(src: EventResponseModel?): EventRequest {
            return EventRequest().apply {
                id = src?.id
                title = src?.title
                description = src?.description
                isPositive = src?.isPositive
                notifybefor = src?.notifybefor
                repeat_type = src?.repeat_type
                time = src?.time
                user_id = src?.user_id
                lunarLeap = src?.lunarLeap
            }
        }
    }

    /**
     * Builds a new Calendar on every read, so changes made to it do not flow back into time.
     */
    val calendar_convert: Calendar
        get() {
            return Calendar.getInstance().apply {
                time = this@EventRequest.time
            }
        }
}
