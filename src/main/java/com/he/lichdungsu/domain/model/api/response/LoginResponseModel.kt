/*
 * Holds a token and a user; each read of user overwrites that user's token with this one.
 */
package com.he.lichdungsu.domain.model.api.response

class LoginResponseModel {
    var token: String? = null
    var user: UserResponseModel? = null
        get() {
            field?.token = token
            return field
        }
}
