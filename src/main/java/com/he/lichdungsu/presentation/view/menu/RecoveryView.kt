/*
 * Extends BaseView with callbacks for step changes, an OTP time value and password change success.
 */
package com.he.lichdungsu.presentation.view.menu

import com.quyenlx.core.BaseView

interface RecoveryView: BaseView {
    fun updateUIByStep(step: Int)
    fun updateTimeOTP(time: Long)
    fun onChangePasswordSuccess()
}
