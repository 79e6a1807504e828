/*
 * Groups notifications under a description and parcels them as the description, then a count, then
 * each notification written by NotificationData's own parcel code.
 */
package com.melvalor.core_app.domain.entity.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationGroupData(
    val description: String,
    val notifications: List<NotificationData>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<NotificationData>().apply {
            // Reads the count that writeToParcel wrote, then that many notifications in order; for
            // example, a count of 2 reads two entries, and a count of 0 leaves the list empty.
            parcel.readInt()
                .takeIf { it != 0 }
                ?.also { (0 until it).map { add(NotificationData.CREATOR.createFromParcel(parcel)) } }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(notifications.size)
        notifications.map {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationGroupData> {
        override fun createFromParcel(parcel: Parcel) = NotificationGroupData(parcel)

        override fun newArray(size: Int): Array<NotificationGroupData?> = arrayOfNulls(size)
    }

}
