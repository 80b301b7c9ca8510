/*
 * Holds an id with a password_token and its password_time, all nullable.
 */
package com.he.lichdungsu.domain.model.api.response

import java.util.Date

class RecoveryResponseModel {
    var id: Int? = null
    var password_token: String? = null
    var password_time: Date? = null
}
