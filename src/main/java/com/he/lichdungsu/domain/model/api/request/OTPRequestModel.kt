/*
 * Request body with an SMS token, a phone number and a temporary user id, all nullable.
 */
package com.he.lichdungsu.domain.model.api.request

class OTPRequestModel {
    var token_sms: String? = null
    var phone_user: String? = null
    var id_user_temp: Int? = null
}
