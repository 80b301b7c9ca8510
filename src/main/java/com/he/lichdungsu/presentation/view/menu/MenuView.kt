/*
 * Extends BaseView with one callback delivering a possibly null UserResponseModel.
 */
package com.he.lichdungsu.presentation.view.menu

import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.quyenlx.core.BaseView

interface MenuView: BaseView {
    fun onGetUserInfoSuccess(userResponseModel: UserResponseModel?)
}
