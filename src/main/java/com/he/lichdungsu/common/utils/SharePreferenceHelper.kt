/*
 * Stores and reads single values in one private SharedPreferences file, mostly through extension
 * functions on Context, so any Activity or Service can call them directly. Every function opens
 * the same file by name, so keys share one namespace. Writes use apply(), which updates memory at
 * once but saves to disk in the background. Removing the user-info key also replaces the user
 * model held on CApplication.instance with an empty UserResponseModel().
 */
package com.he.lichdungsu.common.utils

import android.content.Context

import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.domain.model.api.response.UserResponseModel

private const val PREF_FILE = "com.he.lichdungsu_PREF"

fun Context.putBoolPref(key: String, value: Boolean) {
    val pref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    pref.edit().putBoolean(key, value).apply()
}

fun Context.getBoolPref(key: String): Boolean {
    val pref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    // A key that was never written reads as false.
    return pref.getBoolean(key, false)
}

fun Context.removePref(key: String) {
    if (key == ConstantPref.KEY_USER_INFO) {
        CApplication.instance.userSharePref = UserResponseModel()
    }
    with(getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)) {
        edit().remove(key).apply()
    }
}

/**
 * Does the same as the Context version but needs no caller context, because it reaches the file
 * through CApplication.instance.
 */
fun removePref(key: String) {
    if (key == ConstantPref.KEY_USER_INFO) {
        CApplication.instance.userSharePref = UserResponseModel()
    }
    with(CApplication.instance.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)) {
        edit().remove(key).apply()
    }
}

fun Context.getStringPref(key: String): String? {
    val pref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    // A key that was never written gives null rather than an empty string.
    return pref.getString(key, null)
}

fun Context.putStringPref(key: String, value: String?) {
    val pref = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    pref.edit().putString(key, value).apply()
}
