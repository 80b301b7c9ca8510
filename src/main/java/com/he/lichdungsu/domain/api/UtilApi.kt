/*
 * Declares one Retrofit call that posts an activation key.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.request.ActiveKeyRequestModel

import io.reactivex.Observable

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.POST

interface UtilApi {

    /**
     * Observable<Unit> is not wrapped in Response, so with the RxJava adapter a non-2xx reply
     * reaches the subscriber as an error.
     */
    @POST("active_key")
    fun activieKey(
            @Body data: ActiveKeyRequestModel
    ): Observable<Unit>
}
