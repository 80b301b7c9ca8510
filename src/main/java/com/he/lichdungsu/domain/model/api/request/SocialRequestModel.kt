/*
 * Builds a social-login request from a Facebook JSON profile or a Google sign-in account, and
 * passes it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the five strings in the same order, or values land in the wrong fields.
 */
package com.he.lichdungsu.domain.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import org.json.JSONObject

class SocialRequestModel() : Parcelable {
    var fb_id: String? = null
    var email: String? = null
    var avatar: String? = null
    var full_name: String? = null
    var gg_id: String? = null

    /**
     * Reads in the same order writeToParcel writes: fb_id, email, avatar, full_name, gg_id.
     */
    constructor(parcel: Parcel) : this() {
        fb_id = parcel.readString()
        email = parcel.readString()
        avatar = parcel.readString()
        full_name = parcel.readString()
        gg_id = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<SocialRequestModel> {
        override fun createFromParcel(parcel: Parcel): SocialRequestModel {
            return SocialRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<SocialRequestModel?> {
            return arrayOfNulls(size)
        }

        @Throws(Throwable::class)
        fun fromFB(json: String?): SocialRequestModel {
            // JSONObject throws on null or malformed input, and getString throws when "id" or
            // "name" is missing; both propagate to the caller.
            val jsonFB = JSONObject(json)
            return SocialRequestModel().apply {
                fb_id = jsonFB.getString("id")
                full_name = jsonFB.getString("name")
                // Derived from the id: for id 123 this becomes the Graph picture URL for 123 with
                // type=large.
                avatar = "https://graph.facebook.com/$fb_id/picture?type=large"

                // A missing email is rethrown as a plain Throwable with a fixed message and the
                // original exception dropped, so the caller gets no model.
                try {
                    email = jsonFB.getString("email")
                } catch (e: Throwable) {
                    throw Throwable("Lỗi không lấy được email...")
                }
            }
        }

        /**
         * A null account gives a model with all fields null, not an error.
         */
        fun fromGG(data: GoogleSignInAccount?): SocialRequestModel {
            return SocialRequestModel().apply {
                gg_id = data?.id
                email = data?.email
                full_name = data?.displayName
                avatar = data?.photoUrl?.toString()
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fb_id)
        parcel.writeString(email)
        parcel.writeString(avatar)
        parcel.writeString(full_name)
        parcel.writeString(gg_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Outputs the current field values as JSON through a new Gson instance.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
