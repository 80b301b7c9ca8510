/*
 * Integer-coded alarm types; from throws for codes other than 0 or 1.
 */
package com.he.lichdungsu.domain.enums

enum class TypeAlarmLunarSonar(val value: Int) {
    LUNAR(0), SONAR(1);

    companion object {
        fun from(value: Int): TypeAlarmLunarSonar =
            TypeAlarmLunarSonar.values().first { it.value == value }
    }
}
