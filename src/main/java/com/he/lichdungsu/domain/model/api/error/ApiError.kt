/*
 * Gson target for an error body; error_code and message stay null when missing.
 */
package com.he.lichdungsu.domain.model.api.error

import com.google.gson.annotations.SerializedName

class ApiError {
    @SerializedName("error_code")
    var errorCode: String? = null

    @SerializedName("message")
    var message: String? = null

}
