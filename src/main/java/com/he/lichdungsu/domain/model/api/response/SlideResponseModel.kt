/*
 * Holds a slide's id, image string and link, all nullable.
 */
package com.he.lichdungsu.domain.model.api.response

class SlideResponseModel {
    var id: Int? = null
    var image: String? = null
    var link: String? = null
}
