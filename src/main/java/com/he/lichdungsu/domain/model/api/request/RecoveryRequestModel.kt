/*
 * Request fields for phone, id, SMS token, password token, and a password with its confirmation,
 * all nullable.
 */
package com.he.lichdungsu.domain.model.api.request

class RecoveryRequestModel {
    var phone: String? = null
    var id: Int? = null
    var token_sms: String? = null
    var password_token: String? = null
    var password: String? = null
    var password_confirmation: String? = null
}
