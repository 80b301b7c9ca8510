/*
 * Five notice lead-time choices, each holding its display label.
 */
package com.he.lichdungsu.domain.enums

enum class NOTIFY(val value: String) {
    I("15'"),
    II("30'"),
    III("60'"),
    IV("1 ngày"),
    V("3 ngày");

    companion object {
        fun reverse(value: String?): NOTIFY {
            NOTIFY.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return NOTIFY.I
        }
    }
}
