/*
 * Wraps a nullable list of EventResponseModel items under a data field.
 */
package com.he.lichdungsu.domain.model.api.response

class EventsResponseModel {
    var data: List<EventResponseModel>? = null
}
