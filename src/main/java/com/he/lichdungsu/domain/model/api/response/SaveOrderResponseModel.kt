/*
 * Holds a url_payment string alongside a CartResponseModel, both nullable.
 */
package com.he.lichdungsu.domain.model.api.response

class SaveOrderResponseModel {
    var url_payment: String? = null
    var cart: CartResponseModel? = null
}
