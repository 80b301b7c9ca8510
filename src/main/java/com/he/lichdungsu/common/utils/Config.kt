/*
 * Holds the year bounds as compile-time constants.
 */
package com.he.lichdungsu.common.utils

object Config {
    const val START_YEAR = 2018
    const val END_YEAR = 2025
}
