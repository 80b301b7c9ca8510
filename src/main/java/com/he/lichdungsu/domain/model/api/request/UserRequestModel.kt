/*
 * Holds a user's registration or login details and keeps a timestamped JSON copy in string
 * preferences keyed by account. savePref writes that copy, and check later reports whether the
 * stored entry for an account is less than three minutes old.
 */
package com.he.lichdungsu.domain.model.api.request

import android.content.Context
import com.google.gson.Gson
import com.he.lichdungsu.common.utils.getStringPref
import com.he.lichdungsu.common.utils.putStringPref
import java.util.Calendar
import java.util.concurrent.TimeUnit

class UserRequestModel {

    var full_name: String? = null
    var email: String? = null
    var phone: String? = null
    var address: String? = null
    var password: String? = null
    var device_id: String? = null
    var account: String? = null
    var type: Int = EMAIL //1: phone number, 2: email
    /**
     * Epoch milliseconds taken when the object is created, not when it is saved.
     */
    var time: Long = Calendar.getInstance().time.time

    companion object {
        const val PHONE_NUMBER = 1
        const val EMAIL = 2
    }

    fun savePref(context: Context, gson: Gson) {
        val strObj = gson.toJson(this)
        // Nothing is stored when account is null.
        account?.let {
            context.putStringPref(it, strObj)
        }
    }

    fun check(account: String, gson: Gson, context: Context): Boolean =
        context.getStringPref(account)?.run {
            val obj = gson.fromJson(this, UserRequestModel::class.java)
            // For a diff of 179,999 ms, toSeconds gives 179, which passes; 180,000 ms gives 180,
            // which fails. A missing entry returns false.
            val diff = Calendar.getInstance().time.time - obj.time

            TimeUnit.MILLISECONDS.toSeconds(diff) < 180
        } ?: false
}
