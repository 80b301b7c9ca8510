/*
 * Extends BaseView with one callback reporting a notification total as an Int.
 */
package com.he.lichdungsu.presentation.view.menu

import com.quyenlx.core.BaseView

interface NotificationView: BaseView {
    fun onLoadNotificationSuccess(total: Int)
}
