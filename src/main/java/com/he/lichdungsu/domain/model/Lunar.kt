/*
 * Immutable lunar date whose day can and chi names come from dd at construction, along with each
 * name's position in the CAN and CHI lists.
 */
package com.he.lichdungsu.domain.model

import com.he.lichdungsu.common.extensions.amlich.CAN
import com.he.lichdungsu.common.extensions.amlich.CHI
import com.he.lichdungsu.common.extensions.amlich.DiaChi
import com.he.lichdungsu.common.extensions.amlich.ThienCan

class Lunar(val day: Int, val month: Int, val year: Int, val dd: Int, val full: Boolean, val lunarLeap: Int,
            val khoiTiet: Int) {

    val can: String = ThienCan(dd)
    val chi: String = DiaChi(dd)
    /**
     * For example, year 2024 gives (2024 + 6) % 10 = 0.
     */
    val nc = (year + 6) % 10

    /**
     * indexOf returns -1 when the name is not found in the list.
     */
    val canVi = CAN.indexOf(can)
    val chiVi = CHI.indexOf(chi)

    fun toCanChiDay(): String {
        return "$can $chi"
    }
}
