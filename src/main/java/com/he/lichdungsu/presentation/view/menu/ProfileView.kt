/*
 * Extends BaseView with callbacks for a possibly null user info result and a successful address
 * update.
 */
package com.he.lichdungsu.presentation.view.menu

import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.quyenlx.core.BaseView

interface ProfileView: BaseView {
    fun onGetUserInfoSuccess(userResponseModel: UserResponseModel?)
    fun onUpdateAddressSuccess()
}
