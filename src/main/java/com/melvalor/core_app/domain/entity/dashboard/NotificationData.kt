/*
 * Represents one notification with its code, date, texts, url and type, plus a read flag that can
 * be changed after creation, and copies itself field by field through a Parcel. This constructor
 * and writeToParcel must keep the same eight-field order, because a Parcel stores no field names.
 */
package com.melvalor.core_app.domain.entity.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationData(
    val internalCode: Int,
    val date: String,
    val message: String,
    val title: String,
    val url: String,
    val typeId: Int,
    val typeDescription: String,
    var isRead: Boolean,
) : Parcelable {

    /**
     * A null string in the parcel throws at its !!; the final int becomes isRead, true for any
     * nonzero value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(internalCode)
        parcel.writeString(date)
        parcel.writeString(message)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeInt(typeId)
        parcel.writeString(typeDescription)
        // Because isRead is a var, the receiver gets whatever value it holds when this write runs.
        parcel.writeInt(if (isRead) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel) = NotificationData(parcel)

        override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
    }

}
