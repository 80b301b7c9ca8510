/*
 * Declares the Retrofit calls for cash-on-delivery payment, saving an order and updating an
 * order's status. Each is wrapped in Response so the HTTP status can be checked.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.request.QrCodeRequestHashModel
import com.he.lichdungsu.domain.model.api.request.StatusOrderRequestModel
import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.SaveOrderResponseModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {
    @POST("payment/cod_payment")
    fun codPayment(@Body data: QrCodeRequestHashModel): Observable<Response<BaseResponseModel<UserResponseModel>>>

    /**
     * Sends a POST with no body, so the request carries nothing beyond what the HTTP client adds.
     */
    @POST("payment/save_order")
    fun saveOrder(): Observable<Response<BaseResponseModel<SaveOrderResponseModel>>>

    /**
     * Returns the user model, the same type that codPayment returns.
     */
    @POST("payment/update_status_order")
    fun updateStatusOrder(@Body data: StatusOrderRequestModel): Observable<Response<BaseResponseModel<UserResponseModel>>>
}
