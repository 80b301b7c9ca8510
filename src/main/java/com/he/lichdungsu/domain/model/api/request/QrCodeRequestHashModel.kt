/*
 * hash is declared outside the constructor, so the data-class equals and copy ignore it.
 */
package com.he.lichdungsu.domain.model.api.request

data class QrCodeRequestHashModel(
    val cart_price: String = "99000",
    var hdh_device: String = "android",
) {
    var hash: String? = null
}
