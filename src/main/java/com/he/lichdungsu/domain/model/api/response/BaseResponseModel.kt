package com.he.lichdungsu.domain.model.api.response

/**
 * Shared reply envelope. Every field defaults to null, so check code or data before use.
 */
class BaseResponseModel<T> {
    var code: String? = null
    var message: String? = null
    var data: T? = null
    var error_code: String? = null
}
