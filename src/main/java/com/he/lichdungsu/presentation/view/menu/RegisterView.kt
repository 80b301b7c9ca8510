/*
 * Extends BaseView with callbacks for a step-based registration flow: registration and
 * email-update results, a dialog, hiding the verification message, step changes and OTP time.
 */
package com.he.lichdungsu.presentation.view.menu

import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.quyenlx.core.BaseView

interface RegisterView: BaseView {
    fun onRegisterSuccess(userResponseModel: UserResponseModel?)
    fun onUpdateEmailSuccess()
    fun showDialog()
    fun hideVerificationMessage()
    fun updateUI(step: Int)
    fun updateTimeOTP(time: Long)
}
