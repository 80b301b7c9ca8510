/*
 * Request body with one key code, which may be null.
 */
package com.he.lichdungsu.domain.model.api.request

data class ActiveKeyRequestModel(
    val key_code: String?
)
