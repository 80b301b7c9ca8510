/*
 * Holds a status_pre flag, false unless set, plus created_at text.
 */
package com.he.lichdungsu.domain.model.api.response

class DeviceIDResponseModel {
    var status_pre: Boolean = false
    var created_at: String? = null
}
