/*
 * Holds user and cart ids with status; email and phone default to empty.
 */
package com.he.lichdungsu.domain.model.api.response

class QrCodeModel {
    var user_id: Int? = null
    var cart_id: Int? = null
    var cart_status: Int? = null
    var email: String = ""
    var phone: String = ""
}
