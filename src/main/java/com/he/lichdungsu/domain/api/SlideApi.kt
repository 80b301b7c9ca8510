/*
 * Declares one Retrofit call that fetches a list of slides.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface SlideApi {

    /**
     * The integer type is sent as the type query parameter and chooses which slide set the server
     * returns.
     */
    @GET("slide")
    fun getSlide(@Query("type") type: Int)
            : Observable<BaseResponseModel<List<SlideResponseModel>>>
}
