/*
 * Drives the registration screen: validate checks the form and sends a create-user request, and
 * phone accounts then enter an OTP step with a countdown until validateOTP confirms the code,
 * while email accounts finish at once. The create-user response fills idUserTemp, and validateOTP
 * sends it back together with mPhone, so the OTP request depends on an earlier successful register
 * for that id. The state setter couples the view's step with the countdown timer. Every
 * subscription joins the base class's disposables.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.model.api.error.ApiException
import com.he.lichdungsu.domain.model.api.request.OTPRequestModel
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.RegisterView
import com.quyenlx.core.util.NetworkUtils
import com.quyenlx.core.util.RegexUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RegisterPresenter @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val userApi: UserApi
) : BasePresenterImpl<RegisterView>() {

    /**
     * Setting 1 shows the OTP step and either restarts the countdown or, when runTime is false,
     * calls hideVerificationMessage; any other value stops the countdown.
     */
    var state = 0
        set(state) {
            field = state
            view?.updateUI(field)
            if (field == 1) {
                if (runTime)
                    createTimerOTP()
                else {
                    view?.hideVerificationMessage()
                }
            } else {
                // Any state other than 1 disposes the countdown, so its ticks stop reaching the
                // view.
                disposableTimer?.dispose()
            }
        }

    /**
     * Stays 0 until a phone registration succeeds, so an OTP check sent before then carries 0.
     */
    private var idUserTemp: Int? = 0
    private var disposableTimer: Disposable? = null
    /**
     * When true, entering state 1 restarts the countdown; otherwise the view only hides its
     * verification message.
     */
    var runTime = true
    var mPhone:String? = null

    /**
     * Expects at least four items in the order account, password, repeated password, full name;
     * the values are read by index before the blank check, so a shorter list fails on access.
     */
    fun validate(dataInput: List<String>) {
        val who = dataInput[0]
        // Stored before any check, so even rejected input replaces the account later used by
        // validateOTP.
        mPhone = who
        val password = dataInput[1]
        val rePassword = dataInput[2]
        val fullName = dataInput[3]
        // Blank covers empty and whitespace-only values, and the check applies to every element of
        // the list, including any past the fourth.
        if (dataInput.any { it.isBlank() }) {
            view?.showOnError(Throwable("Vui lòng nhập đầy đủ thông tin"))
            return
        }

        val isPhone = RegexUtils.isTel(who)
        val isEmail = RegexUtils.isEmail(who)

        if (!isPhone && !isEmail) {
            view?.showOnError(Throwable("ID không hợp lệ! Phải là số điện thoại hoặc Email"))
            return
        } else if (password.length < 5) {
            view?.showOnError(Throwable("Mật khẩu phải có ít nhất từ 3 kí tự trở lên"))
            return
        } else if (password != rePassword) {
            view?.showOnError(Throwable("Mật khẩu không khớp"))
            return
        }

        val requestModel = UserRequestModel().apply {
            // An account matching both patterns is sent as email.
            type = if (isEmail) UserRequestModel.EMAIL else UserRequestModel.PHONE_NUMBER
            account = who
            this.password = password
            full_name = fullName
        }
        // A true check blocks the request and shows the wait message; otherwise the model is saved
        // to preferences before the network call.
        if (requestModel.check(who, gson, context))
            view?.showOnError(Throwable("Vui lòng quay lại sau 3 phút"))
        else {
            requestModel.savePref(context, gson)
            register(requestModel)
        }
    }

    fun validateOTP(otp: String, phone:String) {
        if (otp.isEmpty()) {
            view?.showOnError(Throwable("Mã xác thực trống"))
            return
        }

        // The phone argument is used only when no account was kept from validate.
        if (TextUtils.isEmpty(mPhone)){
            if (phone.isEmpty()){
                view?.showOnError(Throwable("Số điện thoại trống"))
                return
            }else{
                mPhone = phone
            }
        }


        val requestModel = OTPRequestModel().apply {
            id_user_temp = idUserTemp
            token_sms = otp
            phone_user = mPhone
        }

        // When offline, the request is dropped before any call, although mPhone may already have
        // been filled from the argument.
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }

        val disposable = userApi.validateOTP(requestModel)
            .map { it.body()!!.data }
            .compose(schedulersTransformer(view))
            .subscribe({ model ->
                model?.savePref(context, gson)
                view?.onRegisterSuccess(model)
            }, { t ->
                view?.showOnError(t)
            })
        disposable.addToCompositeDisposable(disposables)
    }

    private fun createTimerOTP() {
        // Disposing the earlier timer first keeps a single countdown running.
        disposableTimer?.dispose()
        disposableTimer = Observable.interval(1, TimeUnit.SECONDS)
            .take(21)
            .compose(schedulersTransformer())
            .subscribe({ number ->
                view?.updateTimeOTP(number)
            }, { t ->
                Timber.e(t)
            })
        // Also tracked in the shared disposables, so clearing the presenter stops the countdown.
        disposables.add(disposableTimer!!)
    }

    private fun register(userRequestModel: UserRequestModel) {
        val disposable = userApi.createUser(userRequestModel)
            .map { it.body()!!.data }
            .compose(schedulersTransformer(view))
            .subscribe({ model ->
                if (userRequestModel.type == UserRequestModel.PHONE_NUMBER) {
                    // Going through the setter updates the view and starts the countdown before
                    // idUserTemp is stored.
                    state = 1
                    idUserTemp = model?.id_user_temp
                } else {
                    // Email accounts skip the OTP step and are saved and reported as registered
                    // straight away.
                    model?.savePref(context, gson)
                    view?.onRegisterSuccess(model)
                }
            }, { t ->
                view?.showOnError(t)
                // The dialog appears only for an ApiException with this exact message, and always
                // after the general error display.
                if (t is ApiException && t.error.message.equals("Số điện thoại đã được sử dụng")) {
                    view?.showDialog()
                }
            })
        disposable.addToCompositeDisposable(disposables)
    }

    fun updateEmail(email: String) {
        // Only the email field is filled in this request.
        val requestModel = UserRequestModel().apply {
            this.email = email
        }

        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }

        val disposable =
            userApi.updateEmail(requestModel).map { it.body() }.compose(schedulersTransformer(view))
                .doOnNext {
                    // doOnNext runs before the subscriber, so the cached user's email is changed
                    // and saved before success is reported; this is skipped when there is no
                    // cached user.
                    AppUtil.userSharePre?.apply {
                        this.email = email
                    }?.savePref(context, gson)
                }.subscribe({
                    view?.onUpdateEmailSuccess()
                }, { t ->
                    view?.showOnError(t)
                })
        disposable.addToCompositeDisposable(disposables)
    }


}
