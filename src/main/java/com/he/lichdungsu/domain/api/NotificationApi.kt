/*
 * Declares the Retrofit calls for paged notification lists and for deleting one notification. Each
 * result is wrapped in Response, so callers can read the HTTP status and headers before the body.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.NotificationsResponseModel

import io.reactivex.Observable

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApi {
    @GET("notification/get_list")
    fun getList(
            @Query("page") page: Int
    ): Observable<Response<BaseResponseModel<NotificationsResponseModel>>>

    /**
     * Takes the same page parameter and returns the same model as getList, but uses a separate
     * endpoint.
     */
    @GET("notification/get_list_of_user")
    fun getListOfUser(
            @Query("page") page: Int
    ): Observable<Response<BaseResponseModel<NotificationsResponseModel>>>

    /**
     * The id is sent as the id query parameter. Response<Unit> carries only the status, with no
     * parsed body.
     */
    @DELETE("notification/delete_notifi?")
    fun delete(
            @Query("id") id: Int
    ): Observable<Response<Unit>>
}
