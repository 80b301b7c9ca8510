/*
 * Holds a nullable hour and minute, plus a callback for chosen times.
 */
package com.he.lichdungsu.domain.model.api.request

class TimeRequest (var hourOfDay: Int?, var minuteX: Int?) {
    interface OnTimeSetListener {
        fun onTimeSet(hourOfDay: Int, minuteX: Int)
    }
}
