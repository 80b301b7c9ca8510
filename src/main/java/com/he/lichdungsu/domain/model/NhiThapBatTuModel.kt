/*
 * Row model for one mansion entry that can be printed as multi-line text or turned into derived
 * readings from its can-chi pair.
 */
package com.he.lichdungsu.domain.model

import com.he.lichdungsu.common.extensions.amlich.napAmVi
import com.he.lichdungsu.common.extensions.amlich.soCanChiVi28Tu

class NhiThapBatTuModel {
    var name: String? = null
    var sao: String? = null
    var nguHanh: String? = null
    var time: String? = null
    var animal: String? = null
    var canChi: String? = null
    var content: String? = null
    /**
     * Null fields print as the text "null". This differs from toStringWithoutSaoPrefix only by the
     * "Sao " prefix.
     */
    override fun toString(): String {
        return time + "\n" + canChi + "\nSao " + sao + "\n" + nguHanh + "\n" + animal
    }

    fun toStringWithoutSaoPrefix(): String {
        return time + "\n" + canChi + "\n" + sao + "\n" + nguHanh + "\n" + animal
    }

    fun toNapAm(): String? {
        val listCanChi = canChi?.split(" ")
        // canChi must split on a space into at least two words, such as "Giáp Tý", because indexes
        // 0 and 1 are read; a null canChi returns null.
        return listCanChi?.let { CanChi(listCanChi[0], listCanChi[1]).napAmVi().second }
    }

    fun toCatHung(): String? {
        val listCanChi = canChi?.split(" ")
        return listCanChi?.let { CanChi(listCanChi[0], listCanChi[1]).soCanChiVi28Tu() }
    }

    companion object {
        /**
         * A null list leaves every field null, and a non-null list needs at least five elements.
         * Element 3 goes to animal and element 4 goes to content. time and canChi are never set
         * here.
         */
        fun convertFrom(arr: List<String>?): NhiThapBatTuModel {
            val model = NhiThapBatTuModel()
            model.name = arr?.get(0)
            model.sao = arr?.get(1)
            model.nguHanh = arr?.get(2)
            model.animal = arr?.get(3)
            model.content = arr?.get(4)
            return model
        }
    }
}
