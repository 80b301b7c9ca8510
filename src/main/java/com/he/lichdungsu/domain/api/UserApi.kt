/*
 * Declares the Retrofit calls for account work: password and social login, sign-up, OTP and device
 * checks, password recovery, profile reads and updates, and Facebook linking. Every call is
 * wrapped in Response so callers can check the HTTP status before reading the body. Calls that
 * return data wrap it in BaseResponseModel, while the update endpoints return Response<Unit> and
 * report only the status.
 */
package com.he.lichdungsu.domain.api

import com.he.lichdungsu.domain.model.api.request.DeviceIdRequestModel
import com.he.lichdungsu.domain.model.api.request.OTPRequestModel
import com.he.lichdungsu.domain.model.api.request.RecoveryRequestModel
import com.he.lichdungsu.domain.model.api.request.SocialRequestModel
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.DeviceIDResponseModel
import com.he.lichdungsu.domain.model.api.response.LoginResponseModel
import com.he.lichdungsu.domain.model.api.response.RecoveryResponseModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel

import io.reactivex.Observable

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
    /**
     * Returns LoginResponseModel, which is a different type from the UserResponseModel that
     * sign-up returns.
     */
    @POST("user/login")
    fun login(
            @Body data: UserRequestModel
    ): Observable<Response<BaseResponseModel<LoginResponseModel>>>

    @POST("user/login_social")
    fun loginSocial(
            @Body data: SocialRequestModel?
    ): Observable<Response<BaseResponseModel<LoginResponseModel>>>

    @POST("user/create")
    fun createUser(
            @Body data: UserRequestModel
    ): Observable<Response<BaseResponseModel<UserResponseModel>>>

    @POST("user/validate_token")
    fun validateOTP(
            @Body data: OTPRequestModel
    ): Observable<Response<BaseResponseModel<UserResponseModel>>>

    /**
     * Posts a DeviceIdRequestModel and gets back a DeviceIDResponseModel.
     */
    @POST("user/check_device")
    fun checkDeviceId(
            @Body data: DeviceIdRequestModel
    ): Observable<Response<BaseResponseModel<DeviceIDResponseModel>>>

    /**
     * changePassword, validateRecovery and recoveryAccount all send a RecoveryRequestModel, so the
     * server decides which fields each endpoint reads.
     */
    @POST("user/change_password")
    fun changePassword(
            @Body data: RecoveryRequestModel
    ): Observable<Response<BaseResponseModel<UserResponseModel>>>

    @POST("user/validate_token_recovery")
    fun validateRecovery(
            @Body data: RecoveryRequestModel
    ): Observable<Response<BaseResponseModel<RecoveryResponseModel>>>

    @POST("user/request_recovery_account")
    fun recoveryAccount(
            @Body data: RecoveryRequestModel
    ): Observable<Response<BaseResponseModel<UserResponseModel>>>

    /**
     * This is the only GET here and takes no arguments, so nothing in these parameters names the
     * user.
     */
    @GET("user/user_login")
    fun getUserInfo(): Observable<Response<BaseResponseModel<UserResponseModel>>>

    /**
     * updateEmail, updatePhone and update all post a full UserRequestModel and read no body in
     * reply.
     */
    @POST("user/update_email")
    fun updateEmail(
            @Body data: UserRequestModel
    ): Observable<Response<Unit>>

    @POST("user/update_phone")
    fun updatePhone(
            @Body data: UserRequestModel
    ): Observable<Response<Unit>>

    @POST("user/update")
    fun update(
            @Body data: UserRequestModel
    ): Observable<Response<Unit>>

    /**
     * Sends a SocialRequestModel that cannot be null, unlike loginSocial, and returns the updated
     * user model.
     */
    @POST("user/link_facebook")
    fun connectFB(
            @Body data: SocialRequestModel
    ): Observable<Response<BaseResponseModel<UserResponseModel>>>
}
