/*
 * Extends BaseView with one argument-free callback signalling a successful delete.
 */
package com.he.lichdungsu.presentation.view.menu

import com.quyenlx.core.BaseView

interface NotificationDetailView: BaseView {
    fun onDeleteSuccess()
}
