/*
 * Holds one cart record; every field is nullable and starts out null until it is set.
 */
package com.he.lichdungsu.domain.model.api.response

class CartResponseModel {
    var id: Int? = null
    var user_id: String? = null
    var cart_date: String? = null
    var cart_expire: String? = null
    var cart_status: Int? = null
    var cart_token: String? = null
}
