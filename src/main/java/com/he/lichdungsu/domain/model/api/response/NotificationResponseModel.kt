/*
 * Carries one notification and makes it Parcelable by hand: writeToParcel writes id, title,
 * content, created_at and link in a fixed order, and the Parcel constructor, reached through
 * CREATOR, must read them back in that same order.
 */
package com.he.lichdungsu.domain.model.api.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class NotificationResponseModel() : Parcelable  {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var created_at: Date? = null
    var link: String? = null

    constructor(parcel: Parcel) : this() {
        // Pairs with writeValue, so a null id comes back as null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        content = parcel.readString()
        // A null created_at was written as 0, so it returns as Date(0), not null.
        created_at = Date(parcel.readLong())
        link = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeLong(created_at?.time ?: 0)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponseModel> {
        override fun createFromParcel(parcel: Parcel): NotificationResponseModel {
            return NotificationResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
