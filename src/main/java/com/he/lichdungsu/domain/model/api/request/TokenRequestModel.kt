/*
 * Carries fixed email and password values that are the same on every instance.
 */
package com.he.lichdungsu.domain.model.api.request

class TokenRequestModel {
    val email: String = "admin@service.example"
    val password: String = "YOUR_PASSWORD"
}
