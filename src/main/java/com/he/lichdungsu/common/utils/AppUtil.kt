/*
 * Reads the stored user from the application instance and counts a user with a non-null id as
 * signed in.
 */
package com.he.lichdungsu.common.utils

import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.domain.model.api.response.UserResponseModel

object AppUtil {
    val userSharePre : UserResponseModel?
        get() {
            return CApplication.instance.userSharePref
        }


    fun hasAccount() : Boolean{

        return userSharePre?.id != null
    }
}
