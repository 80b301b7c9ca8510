package com.he.lichdungsu.domain.model.api.response

/**
 * Shared reply envelope. Every field defaults to null, so check code or data before use.
 */
class BaseResponseModel<T> {
    var code: String? = null
    var message: String? = null
    var data: T? = null
    var error_code: String? = null

    /**
     * A reply without an error_code counts as a success. No backing field, so Gson ignores it.
     */
    val isSuccess: Boolean
        get() = error_code.isNullOrEmpty()
}
