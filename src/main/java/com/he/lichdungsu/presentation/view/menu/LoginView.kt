/*
 * Extends BaseView with a single argument-free callback for login success.
 */
package com.he.lichdungsu.presentation.view.menu

import com.quyenlx.core.BaseView

interface LoginView: BaseView {
    fun onLoginSuccess()
}
