/*
 * Reminder record whose fields all have defaults, so it can be built empty and filled later. Every
 * value except id is a string.
 */
package com.he.lichdungsu.domain.model

data class Reminder (var id: Int = 0, var title: String? = null,
                     var date: String? = null, var time: String? = null, var repeat: String? = null,
                     var repeatNo: String? = null, var repeatType: String? = null, var active: String? = null)
