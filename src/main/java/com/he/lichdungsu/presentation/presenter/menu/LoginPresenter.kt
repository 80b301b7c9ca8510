/*
 * Turns login form input or a social sign-in result into a UserApi request and reports the outcome
 * to LoginView. validate checks the fields and builds a UserRequestModel for login, which first
 * checks network availability. loginSocial instead builds a SocialRequestModel from the returned
 * Intent. Both paths map the response to its user, save it with savePref, then call
 * onLoginSuccess, or route any error to showOnError. Each subscription joins the shared
 * disposables.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.google.gson.Gson
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.model.api.request.SocialRequestModel
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.LoginView
import com.quyenlx.core.util.NetworkUtils
import com.quyenlx.core.util.RegexUtils

import io.reactivex.Observable

import java.util.Calendar

import javax.inject.Inject

class LoginPresenter @Inject constructor(

        private val context: Context,
        private val gson: Gson,
        private val userApi: UserApi


) : BasePresenterImpl<LoginView>() {

    /**
     * Expects at least two entries, the account first and the password second; a shorter list
     * throws before any check runs.
     */
    fun validate(dataInput: List<String>) {
        val account = dataInput[0]
        val password = dataInput[1]


        // Rejects the input if any entry, not just the first two, is empty or whitespace only.
        if (dataInput.indexOfFirst { it.isBlank() } != -1) {
            view?.showOnError(Throwable("Vui lòng nhập đầy đủ thông tin"))
            return
        }

        val isPhone = RegexUtils.isTel(account)
        val isEmail = RegexUtils.isEmail(account)

        if (!isPhone && !isEmail) {
            view?.showOnError(Throwable("ID không hợp lệ! Phải là số điện thoại hoặc Email"))
            return
        }


        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        val userRequestModel = UserRequestModel().apply {
            // An account that matches both patterns is sent as an email.
            type = if (isEmail) UserRequestModel.EMAIL else UserRequestModel.PHONE_NUMBER
            this.account = account
            this.password = password
            // The current time as milliseconds since the epoch.
            time = Calendar.getInstance().time.time
            device_id = androidId

        }

        login(userRequestModel)


    }

    private fun login(userRequestModel: UserRequestModel) {
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }

        // A null body throws inside map, and RxJava 2 rejects a null user as a null value. Either
        // way the error callback runs instead of onLoginSuccess.
        val disposable = userApi.login(userRequestModel)
                .map { it.body()!!.data?.user }
                .compose(schedulersTransformer(view))
                .subscribe({
                    it?.savePref(context, gson)
                    view?.onLoginSuccess()
                }, {
                    view?.showOnError(it)
                })

        // Tracked in the presenter's shared disposables so the request can be disposed together
        // with the others.
        disposable.addToCompositeDisposable(disposables)
    }

    /**
     * A null Intent returns without any view callback.
     */
    fun loginSocial(data: Intent?, requestType: Int) {
        if (data == null)
            return
        val disposable = Observable.create<SocialRequestModel> { emitter ->
            when (requestType) {
                // Facebook login returns JSON, other providers return a parcelable model
                LoginFragment.RQ_LOGIN_FB -> {
                    try {
                        val json = data.getStringExtra("fb_data")
                        emitter.onNext(SocialRequestModel.fromFB(json))
                    } catch (e: Throwable) {
                        // After onError, the onComplete call below is ignored, since the stream
                        // has already ended.
                        emitter.onError(e)
                    }
                }

                else -> {
                    // Any other request code is read as a parcelable under gg_data. A missing
                    // extra fails the non-null assignment, and the exception thrown inside create
                    // reaches the error callback.
                    val result: SocialRequestModel = data.getParcelableExtra("gg_data")
                    emitter.onNext(result)
                }
            }
            emitter.onComplete()
        }.flatMap {
            // Sends the parsed model to the social login endpoint. Its response then takes the
            // same map, save and notify path as login.
            userApi.loginSocial(it)
        }
                .map { it.body()!!.data?.user }
                .compose(schedulersTransformer(view))
                .subscribe({
                    it?.savePref(context, gson)
                    view?.onLoginSuccess()

                }, {
                    view?.showOnError(it)
                })

        disposable.addToCompositeDisposable(disposables)


    }


}
