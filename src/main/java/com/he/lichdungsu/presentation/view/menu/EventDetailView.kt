/*
 * Extends BaseView with update and delete success callbacks, each passing the affected
 * EventResponseModel, which may be null.
 */
package com.he.lichdungsu.presentation.view.menu

import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.quyenlx.core.BaseView

interface EventDetailView: BaseView {
    fun onUpdateSuccess(eventResponseModel: EventResponseModel?)
    fun onDeleteSuccess(eventResponseModel: EventResponseModel?)
}
