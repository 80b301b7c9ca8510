/*
 * Holds a can/chi text pair, caches their positions and formats labelled strings.
 */
package com.he.lichdungsu.domain.model

import com.he.lichdungsu.common.extensions.amlich.CAN
import com.he.lichdungsu.common.extensions.amlich.CHI

class CanChi(val can: String, val chi: String) {
    /**
     * Both indexes are set once at construction and are -1 when the text is absent from its list.
     */
    val canIndex: Int = CAN.indexOf(can)
    val chiIndex: Int = CHI.indexOf(chi)

    /**
     * Label, can and chi each take their own line.
     */
    fun toTextYear(): String {
        return "Năm\n$can\n$chi"
    }

    fun toTextMonth(): String {
        return "Tháng\n$can\n$chi"
    }

    fun toTextDay(): String {
        return "Ngày\n$can\n$chi"
    }

    fun toTextDayOneLine(): String {
        return "Ngày $can $chi"
    }

    override fun toString(): String {
        return "$can $chi"
    }
}
