/*
 * Holds one lunar date: day, month, year and leap flag.
 */
package com.he.lichdungsu.common.extensions.amlich

class LunarCustom {
    var lunarDay: Int = 0
    var lunarMonth: Int = 0
    var lunarYear: Int = 0
    var isleap: Boolean = false
}
