/*
 * Declares the Retrofit service for listing, creating, updating and deleting events, with each
 * call returned as an RxJava stream. Paths are resolved against the base URL of the Retrofit
 * instance that builds this interface.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.he.lichdungsu.domain.model.api.response.EventsResponseModel

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EventApi {
    @GET("events")
    fun events(): Observable<BaseResponseModel<EventsResponseModel>>

    @POST("events")
    fun createEvent(
            @Body eventRequest: EventRequest
    ): Observable<BaseResponseModel<EventResponseModel>>

    /**
     * The id fills {id} in the path, and Retrofit rejects a null path value when the call is
     * built.
     */
    @PUT("events/{id}")
    fun updateEvent(
            @Path("id") id: Int?,
            @Body eventRequest: EventRequest
    ): Observable<BaseResponseModel<EventResponseModel>>

    /**
     * Returns Completable because no response body is read, only success or an error.
     */
    @DELETE("events/{id}")
    fun deleteEvent(
            @Path("id") id: Int?
    ): Completable
}
