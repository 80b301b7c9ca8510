/*
 * Pairs nine compass constants with lowercase text keys for lookup.
 */
package com.he.lichdungsu.domain.enums

enum class CompassEnum(val value: String) {
    TRUNG_CUNG("trungcung"),
    DONG("dong"),
    TAY("tay"),
    NAM("nam"),
    BAC("bac"),
    DONG_NAM("dongnam"),
    DONG_BAC("dongbac"),
    TAY_NAM("taynam"),
    TAY_BAC("taybac")
    ;

    companion object {
        /**
         * Needs an exact key match; unknown text makes first throw NoSuchElementException.
         */
        fun from(value: String): CompassEnum =  CompassEnum.values().first {
            it.value == value
        }
    }
}
