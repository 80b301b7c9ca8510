package com.he.lichdungsu.domain.model.api.response

import android.content.Context
import com.google.gson.Gson
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.utils.ConstantPref
import com.he.lichdungsu.common.utils.putStringPref

/**
 * The stored user (pref KEY_USER_INFO). An anonymous user holds only a token; id is set once the
 * user has an account.
 */
class UserResponseModel {
    var id: Int? = null
    var token: String? = null
    var id_user_temp: Int? = null
    var full_name: String? = null
    var email: String? = null
    var phone: String? = null
    var address: String? = null
    var avatar: String? = null
    var fb_id: String? = null
    var created_at: String? = null
    var premium_status: Boolean? = null
    var info_cart: CartResponseModel? = null

    val nameDisplay: String?
        get() = listOf(full_name, email, phone).firstOrNull { !it.isNullOrEmpty() }

    val heID: String?
        get() = id?.toString()

    val typeDisplay: String
        get() = if (premium_status == true) "Cao cấp" else "Miễn phí"

    /**
     * Stores this user as the current one, in the prefs and in the application. A reply that
     * carries no token keeps the token of the user stored before.
     */
    fun savePref(context: Context, gson: Gson) {
        if (token == null) token = CApplication.instance.userSharePref?.token
        context.putStringPref(ConstantPref.KEY_USER_INFO, gson.toJson(this))
        CApplication.instance.userSharePref = this
    }
}
