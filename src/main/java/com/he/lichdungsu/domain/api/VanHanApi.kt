/*
 * Declares Retrofit calls that fetch van han data for a year and then the detail for one entry and
 * zodiac code, each wrapped in Response.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.VanHanDetailResponseModel
import com.he.lichdungsu.domain.model.api.response.VanHanYearResponseModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VanHanApi {

    /**
     * The year is sent as the year query parameter and appended after the path.
     */
    @GET("vanhan/get_vanhan?")
    fun getVanHan(@Query("year") year: Int)
            : Observable<Response<BaseResponseModel<VanHanYearResponseModel>>>

    /**
     * The Kotlin parameter named year is sent under the query key vanhan_id, and code is sent as
     * zodiac_code.
     */
    @GET("vanhan/get_age_of_vanhan?")
    fun getVanHanDetail(@Query("vanhan_id") year: Int,
                        @Query("zodiac_code") code: Int)
            : Observable<Response<BaseResponseModel<VanHanDetailResponseModel>>>
}
