/*
 * Mutable hour record; its getters add labels and clamp star at zero.
 */
package com.he.lichdungsu.domain.model

class HiepKyHour {
    var canChi: String? = null
    var tinh: String? = null
        get() = " Tinh  $field."
    var nghi: String? = null
        get() = " Nghi  ${field?.replace("[", "")?.replace("]", "")?.replace(",", ";")}."
    var ki: String? = null
        get() = " Kỵ  ${field?.replace("[", "")?.replace("]", "")?.replace(",", ";")}."
    var star: Int = 0
        get() = if (field < 0) 0 else field
    var tagsTinh: List<TagName>? = null
    var tagsTinhBold: List<TagName>? = null
}
