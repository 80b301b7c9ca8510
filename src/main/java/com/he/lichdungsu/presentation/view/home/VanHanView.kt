/*
 * Extends BaseView with one callback carrying a nullable title and description.
 */
package com.he.lichdungsu.presentation.view.home

import com.quyenlx.core.BaseView

interface VanHanView: BaseView {
    fun onGetVanHanSuccess(title: String?, description: String?)
}
