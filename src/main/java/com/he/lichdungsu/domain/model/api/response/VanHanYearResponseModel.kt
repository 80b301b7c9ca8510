/*
 * Carries a title and a description, both nullable strings.
 */
package com.he.lichdungsu.domain.model.api.response

class VanHanYearResponseModel {
    var title: String? = null
    var description: String? = null
}
