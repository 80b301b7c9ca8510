/*
 * Declares one Retrofit call that fetches xay nha direction information.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.XayNhaResponseModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface XayNhaApi {

    /**
     * The year is sent as an integer and direction_code as a string, and both are appended as
     * query parameters.
     */
    @GET("xaynha/get_info_direction?")
    fun getXayNha(@Query("year") year: Int,
                  @Query("direction_code") direction_code: String)
            : Observable<Response<BaseResponseModel<XayNhaResponseModel>>>
}
