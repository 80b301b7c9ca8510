/*
 * Carries the parts of one detail reply, each as a nullable string, plus a nullable list of
 * per-age rows.
 */
package com.he.lichdungsu.domain.model.api.response

/**
 * The *_start fields are star counts sent as strings.
 */
class VanHanDetailResponseModel {
    var zodiac_code: String? = null
    var type_age_years: String? = null
    var luu_nien_van_the: String? = null
    var cat_title: String? = null
    var cat_content: String? = null
    var hung_title: String? = null
    var hung_content: String? = null
    var taivan_content: String? = null
    var taivan_start: String? = null
    var sunghiep_content: String? = null
    var sunghiep_start: String? = null
    var suckhoe_content: String? = null
    var suckhoe_start: String? = null
    var tinhduyen_content: String? = null
    var tinhduyen_start: String? = null
    /**
     * Null when the reply has no rows; each TypeAge keeps its year number as a string too, so
     * callers parse it if they need a number.
     */
    var type_age: List<TypeAge>? = null

    class TypeAge {
        var year_title: String? = null
        var year_number: String? = null
        var menh: String? = null
        var vanhan: String? = null
    }
}
