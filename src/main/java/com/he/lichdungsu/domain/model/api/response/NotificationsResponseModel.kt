/*
 * Holds one page of notifications plus its total, currentPage and size counts.
 */
package com.he.lichdungsu.domain.model.api.response

class NotificationsResponseModel {
    var total: Int? = null
    var data: List<NotificationResponseModel>? = null
    var currentPage: Int? = null
    var size: Int? = null
}
