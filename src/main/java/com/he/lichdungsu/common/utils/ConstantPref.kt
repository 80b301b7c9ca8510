/*
 * Holds preference key strings; each value equals its own name.
 */
package com.he.lichdungsu.common.utils

object ConstantPref {
    const val KEY_FIRST_SLIDE = "KEY_FIRST_SLIDE"
    const val KEY_USER_INFO = "KEY_USER_INFO"
    const val KEY_USER_INFO_REGISTER = "KEY_USER_INFO_REGISTER"
}
