/*
 * Integer-coded repeat modes, NONE 0, MONTH 1, YEAR 2; from throws on other codes.
 */
package com.he.lichdungsu.domain.enums

enum class TypeRepeatAlarm(val value: Int) {
    REPEAT_MONTH(1),
    REPEAT_YEAR(2),
    REPEAT_NONE(0);

    companion object {
        fun from(value: Int) : TypeRepeatAlarm =
            TypeRepeatAlarm.values().first {
                it.value == value
            }
    }
}
