/*
 * Declares the Retrofit call that requests a token, wrapped in Response so the caller can check
 * the status.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.request.TokenRequestModel
import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.TokenResponseModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenApi {

    /**
     * Kotlin callers may call getToken() with no argument, and a new TokenRequestModel() is then
     * sent as the body.
     */
    @POST("get_token")
    fun getToken(
            @Body data: TokenRequestModel = TokenRequestModel()
    ): Observable<Response<BaseResponseModel<TokenResponseModel>>>
}
