/*
 * Four plain category constants, HIEP_KY through COMMON, with no data.
 */
package com.he.lichdungsu.domain.enums

enum class TypeClass {
    HIEP_KY,
    PHI_TINH,
    NHI_THAP_BAT_TU,
    COMMON
}
