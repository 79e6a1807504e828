/*
 * Holds one projected entry (status, formatted date text, optional amount and timestamp) as a
 * Parcelable. The nullable amount is written behind an int marker so the reader knows whether a
 * double follows.
 */
package com.melvalor.home.domain.entity.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProjectionData(
    val status: String = "",
    val dateFormat: String = "",
    val amount: Double? = 0.0,
    val date: Long = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(dateFormat)
        // A leading int flags whether the nullable amount follows
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // date comes after the amount block because that is where createFromParcel reads it.
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProjectionData> {
        override fun createFromParcel(parcel: Parcel): ProjectionData {
            // The marker is read first. A 0 gives a null amount and skips the double, so the long
            // date still lines up. A 1 followed by 12.5 reads back as 12.5.
            return ProjectionData(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ProjectionData?> {
            return arrayOfNulls(size)
        }
    }
}
