/*
 * Carries a name and an integer value as a Parcelable, written as a string then an int and read
 * back in that same order.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class InstallmentsData(
    val name: String,
    val value: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentsData> {
        override fun createFromParcel(parcel: Parcel): InstallmentsData {
            return InstallmentsData(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentsData?> {
            return arrayOfNulls(size)
        }
    }
}
