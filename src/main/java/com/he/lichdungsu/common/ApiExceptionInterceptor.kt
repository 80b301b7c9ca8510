package com.he.lichdungsu.common

import com.he.lichdungsu.domain.model.api.error.ApiException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns a non-2xx answer of the main Retrofit into ApiException. Kotlin, because Java cannot throw
 * the checked ApiException from intercept.
 */
class ApiExceptionInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) throw ApiException(response)
        return response
    }
}
