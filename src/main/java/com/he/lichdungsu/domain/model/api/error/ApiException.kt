/*
 * Turns a failed OkHttp Response into an exception that records the parsed ApiError, the URL, the
 * method and the status code.
 */
package com.he.lichdungsu.domain.model.api.error

import com.google.gson.GsonBuilder
import com.he.lichdungsu.common.utils.removePref

import okhttp3.Response

class ApiException(response: Response) : Exception() {
    val url: String
    val method: String
    val status: Int
    var error: ApiError

    init {
        // string() consumes the body, so it cannot be read again from this response.
        val errorBody = response.body()?.string()
        error = try {
            val gson = GsonBuilder().create()
            val apiError: ApiError = gson.fromJson(errorBody, ApiError::class.java)
            // Building the exception for code "501" also removes the stored KEY_USER_INFO
            // preference.
            if (apiError.errorCode == "501") {
                removePref("KEY_USER_INFO")
            }
            apiError
        } catch (e: Exception) {
            ApiError().apply {
                message = response.message()
            }
        }
        url = response.request().url().toString()
        method = response.request().method()
        status = response.code()
    }

}
