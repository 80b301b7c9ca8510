/*
 * Event-bus message asking for events, with EVENT_REQUEST_GET_EVENTS as its default key and an
 * optional calendar.
 */
package com.he.lichdungsu.common.utils

import java.util.Calendar

data class RequestGetEventsEvent (
        val key: String = ConstantEventBus.EVENT_REQUEST_GET_EVENTS,
        val calendar: Calendar?
)
