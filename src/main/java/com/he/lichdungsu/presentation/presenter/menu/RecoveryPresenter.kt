/*
 * Runs a three-step account recovery flow for the recovery screen: phone number, then SMS code,
 * then new password. validate checks the input for the current step and, if it passes and the
 * network is available, calls the matching UserApi method. Each success increments step, whose
 * setter redraws the view and starts or stops the code countdown. One RecoveryRequestModel is
 * shared across the steps and gathers phone, id, token_sms, password_token and the passwords, so
 * each later request carries the values from earlier ones.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.model.api.request.RecoveryRequestModel
import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.RecoveryResponseModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.RecoveryView
import com.quyenlx.core.util.NetworkUtils
import com.quyenlx.core.util.RegexUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.Response

import timber.log.Timber

class RecoveryPresenter @Inject constructor(
    private val context: Context,
    private val userApi: UserApi
) : BasePresenterImpl<RecoveryView>() {
    // 0-input phone, 1-input otp, 2-input pass
    private val requestModel = RecoveryRequestModel()
    /**
     * Kept apart from the other subscriptions so the countdown alone can be stopped when the flow
     * leaves step 1.
     */
    private var disposableTimer: Disposable? = null
    /**
     * Every assignment, even of the same value, redraws the view; entering 1 restarts the
     * countdown and any other value stops it.
     */
    var step = 0
        set(value) {
            field = value
            view?.updateUIByStep(field)
            when (field) {
                1 -> {
                    createTimerOTP()
                }
                else -> {
                    disposableTimer?.dispose()
                }
            }
        }

    /**
     * For step 2, password is read as the new password at index 0 and its confirmation at index 1.
     */
    fun validate(input: String, password: List<String> = emptyList()) {
        when (step) {
            0 -> {
                if (input.isEmpty()) view?.showOnError(Throwable("Dữ liệu trống"))
                else if (!RegexUtils.isTel(input))
                    view?.showOnError(Throwable("Sai định dạng! Vui lòng nhập đúng SĐT"))
                else requestRecoveryAccount(input)
            }
            1 -> {
                if (input.isEmpty()) view?.showOnError(Throwable("Dữ liệu trống"))
                else validateOTP(input)
            }
            2 -> {
                // The empty check passes if either entry has text, so one filled field moves on to
                // the length and match checks.
                if (password.all { it.isEmpty() }) view?.showOnError(Throwable("Dữ liệu trống"))
                else if (password[0].length < 5)
                    view?.showOnError(Throwable("Mật khẩu phải có ít nhất từ 3 kí tự trở lên"))
                else if (password[0] != password[1])
                    view?.showOnError(Throwable("Mật khẩu không khớp"))
                else changePassword(password)
            }
        }
    }

    private fun requestRecoveryAccount(phone: String) {
        // The phone is stored before the network check, so it stays in the shared model even when
        // no request is sent.
        requestModel.phone = phone
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }
        val disposable = userApi.recoveryAccount(requestModel)
            .map { it.body()?.data }
            .compose(schedulersTransformer<UserResponseModel>(view))
            .subscribe({
                // Moving from 0 to 1 goes through the setter and starts the countdown; the
                // returned id is kept for the next two requests.
                step++
                requestModel.id = it?.id
            }, { view?.showOnError(it) })
        addToCompositeDisposable(disposable, disposables)
    }

    private fun validateOTP(otp: String) {
        requestModel.token_sms = otp
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }
        val disposable = userApi.validateRecovery(requestModel)
            .map { it.body()?.data }
            .compose(schedulersTransformer<RecoveryResponseModel>(view))
            .subscribe({
                // Moving from 1 to 2 stops the countdown; password_token is saved for
                // changePassword.
                step++
                requestModel.password_token = it?.password_token
            }, { view?.showOnError(it) })
        addToCompositeDisposable(disposable, disposables)
    }

    private fun changePassword(list: List<String>) {
        requestModel.password = list[0]
        requestModel.password_confirmation = list[1]
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }
        // Only completion matters here, so the response is not unwrapped before calling
        // onChangePasswordSuccess.
        val disposable = userApi.changePassword(requestModel)
            .compose(schedulersTransformer<Response<BaseResponseModel<UserResponseModel>>>(view))
            .subscribe({ view?.onChangePasswordSuccess() }, { view?.showOnError(it) })
        addToCompositeDisposable(disposable, disposables)
    }

    private fun createTimerOTP() {
        // Disposing the previous timer keeps two countdowns from running if step is set to 1
        // again.
        disposableTimer?.dispose()
        // interval emits 0, 1, 2 … once per second; take(21) stops after the value 20, about 21
        // seconds in.
        disposableTimer = Observable.interval(1, TimeUnit.SECONDS)
            .take(21L)
            .compose(schedulersTransformer())
            .subscribe(
                {
                    view?.updateTimeOTP(it)
                }, {
                    Timber.e(it)
                }
            )
        // Also registered with the shared disposables, so the presenter's own teardown cancels it
        // too.
        disposables.add(disposableTimer!!)
    }
}
