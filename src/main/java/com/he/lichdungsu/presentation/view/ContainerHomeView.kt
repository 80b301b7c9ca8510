/*
 * Extends BaseView with one callback asking the view to show a trial dialog.
 */
package com.he.lichdungsu.presentation.view

import com.quyenlx.core.BaseView

interface ContainerHomeView: BaseView {
    fun showTrialDialog()
}
