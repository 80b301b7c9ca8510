/*
 * Request with a default cart_price and hdh_device; only hdh_device can be reassigned.
 */
package com.he.lichdungsu.domain.model.api.request

data class QrCodeRequestModel(
    val cart_price: String = "99000",
    var hdh_device: String = "android"
)
