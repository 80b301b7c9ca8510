/*
 * Holds string keys for event-bus messages about dates, time, premium purchase, login, logout and
 * fetching events; each value equals its own name.
 */
package com.he.lichdungsu.common.utils

object ConstantEventBus {
    val EVENT_SELECT_DATE = "EVENT_SELECT_DATE"
    val EVENT_CHANGE_DATE_PREVIOUS = "EVENT_CHANGE_DATE_PREVIOUS"
    val EVENT_CHANGE_DATE_NEXT = "EVENT_CHANGE_DATE_NEXT"
    val EVENT_CHANGE_TIME = "EVENT_CHANGE_TIME"
    val EVENT_BY_PREMIUM_SUCCESS = "EVENT_BY_PREMIUM_SUCCESS"
    val EVENT_LOG_IN_SUCCESS = "EVENT_LOG_IN_SUCCESS"
    /**
     * Default key of RequestGetEventsEvent.
     */
    val EVENT_REQUEST_GET_EVENTS ="EVENT_REQUEST_GET_EVENTS"
    val LOGOUT_REQUEST_EVENTS ="LOGOUT_REQUEST_EVENTS"
    val EVENT_GET_EVENTS_SUCCESS ="EVENT_GET_EVENTS_SUCCESS"
}
