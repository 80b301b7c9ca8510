package com.he.lichdungsu.domain.model.api.response

/**
 * content is HTML. title and content default to "", but an explicit JSON null still sets them null.
 */
class XayNhaResponseModel {
    var title: String = ""
    var content: String = ""
    var name_direction: String? = null
}
