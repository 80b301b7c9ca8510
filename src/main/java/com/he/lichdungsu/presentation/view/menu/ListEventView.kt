/*
 * Extends BaseView with callbacks for a loaded, possibly null event list and a newly created,
 * possibly null event.
 */
package com.he.lichdungsu.presentation.view.menu

import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.quyenlx.core.BaseView

interface ListEventView: BaseView {
    fun onLoadEventsSuccess(data: List<EventResponseModel>?)
    fun createEventSuccess(eventResponseModel: EventResponseModel?)
}
