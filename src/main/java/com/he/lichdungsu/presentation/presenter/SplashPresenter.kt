/*
 * Runs the startup check: offline it reports success at once; online it reads the stored user
 * JSON, hands it to the application, then refreshes either the user info or a token, saves the
 * result and checks the device id. The chain runs on a new thread and reports back on the main
 * thread. A failure in any step sends both an error and a disconnect notice to the view. The
 * subscription joins the presenter's disposables.
 */
package com.he.lichdungsu.presentation.presenter

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.isConnected
import com.he.lichdungsu.common.utils.getStringPref
import com.he.lichdungsu.common.utils.removePref
import com.he.lichdungsu.domain.api.TokenApi
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.model.api.request.DeviceIdRequestModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.presentation.view.SplashView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SplashPresenter @Inject constructor(private val context: Context,
                                          private val gson: Gson, private val tokenApi: TokenApi,
                                          private val userApi: UserApi) : BasePresenterImpl<SplashView>() {

    fun getToken(deviceId: String) {

        // Offline, no request is made and the stored data is left untouched.
        if (!context.isConnected()) {
            view?.onGetTokenSuccess()
            return
        }

        Log.d("====>","Start get user")

        val ob = Observable.create<UserResponseModel> {

            // A null parse result is replaced by an empty model, so the chain always starts with
            // one value.
            var modelResponse: UserResponseModel? = gson.fromJson(context.getStringPref("KEY_USER_INFO"), UserResponseModel::class.java)

            if (modelResponse == null) {
                modelResponse = UserResponseModel()
            }

            // The application gets the stored model before any network call.
            CApplication.getInstance().setUserSharePref(modelResponse)

            it.onNext(modelResponse)
            it.onComplete()
        }.flatMap { userSharePref: UserResponseModel ->

            if (userSharePref.id != null) {

                // A known id refreshes only created_at on the stored model, keeping its other
                // fields.
                userApi.getUserInfo()
                        .map {
                            val responseModel = it.body()!!.data
                            userSharePref.created_at = responseModel?.created_at
                            userSharePref
                        }

            } else {
                // Without an id, a new model holding only the token replaces the stored one.
                tokenApi.getToken()
                        .map {
                            val userResponseModel = UserResponseModel()
                            val responseModel = it.body()!!.data
                            userResponseModel.token = responseModel?.token
                            userResponseModel
                        }
            }
        }
                .doOnNext {
                    // Saved before the device check, so the refreshed model persists even if that
                    // check fails.
                    it?.savePref(context, gson)
                }
                .doOnError {
                    // Only errors from the load, refresh or token steps reach here and clear the
                    // stored user info.
                    context.removePref("KEY_USER_INFO")
                }
                .flatMap {
                    val requestModel = DeviceIdRequestModel.createParam(deviceId)
                    // The check's data value reaches the subscriber but is not used there.
                    userApi.checkDeviceId(requestModel)
                            .map {
                                it.body()!!.data
                            }
                }

        val disposable = ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("====>","end get user")
                    view?.onGetTokenSuccess()
                }, {
                    view?.showOnError(it)
                    view?.showNetworkDisconnect()
                })
        disposable.addToCompositeDisposable(disposables)
    }

}
