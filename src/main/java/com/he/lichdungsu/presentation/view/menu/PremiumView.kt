/*
 * Extends BaseView with payment URL and success callbacks.
 */
package com.he.lichdungsu.presentation.view.menu

import com.quyenlx.core.BaseView

interface PremiumView: BaseView {
    fun onLoadUrlPaymentSuccess(urlPayment: String?)

    /**
     * Both parameters have defaults, so calling showViewSuccess() with no arguments means a null
     * cart_expire and isCOD false.
     */
    fun showViewSuccess(
        cart_expire: String? = null,
        isCOD: Boolean = false
    )

    fun showMessageSuccess()
}
