/*
 * Extends BaseView with two callbacks: token retrieval succeeded, or the network is disconnected.
 */
package com.he.lichdungsu.presentation.view

import com.quyenlx.core.BaseView

interface SplashView: BaseView {
    fun onGetTokenSuccess()
    fun showNetworkDisconnect()
}
