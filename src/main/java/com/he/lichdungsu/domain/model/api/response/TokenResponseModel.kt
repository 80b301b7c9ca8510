/*
 * Holds a single nullable token string, null until set.
 */
package com.he.lichdungsu.domain.model.api.response

class TokenResponseModel {
    var token: String? = null
}
