/*
 * A VanHanDetail subtype adding nullable color text and star count.
 */
package com.he.lichdungsu.domain.model

class BodyContent : VanHanDetail() {
    var color: String? = null
    var numberStar: Int? = null
}
