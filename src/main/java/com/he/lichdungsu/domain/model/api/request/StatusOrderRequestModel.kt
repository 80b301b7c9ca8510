/*
 * Holds an order's cart status and token, with defaulted price and device, plus optional contact
 * details.
 */
package com.he.lichdungsu.domain.model.api.request

data class StatusOrderRequestModel(
    val cart_status: Int,
    val cart_token: String?,
    val cart_price: String = "99000",
    val hdh_device: String = "Android",
    val email: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val address: String? = null,
)
