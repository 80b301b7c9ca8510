/*
 * Open base carrying lunar, canChiHour and isGoodTime for its subclasses.
 */
package com.he.lichdungsu.domain.model

open class DataConvertTime(
    val lunar: Lunar,
    val canChiHour: String,
    val isGoodTime: Boolean
)
