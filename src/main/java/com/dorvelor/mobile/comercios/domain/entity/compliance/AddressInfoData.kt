/*
 * Holds a postal address and flattens it into a Parcel field by field. The Parcel constructor
 * reads the same seven values in the same order, so any added field must be written and read at
 * the same position. All strings default to empty, so the !! reads hold.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AddressInfoData(
        val street: String = "",
        val number: String = "",
        val flat: String = "",
        val department: Int = -1,
        val postCode: String = "",
        val province: String = "",
        val location: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(flat)
        // department is the only int, written between flat and postCode. A reader that skipped it
        // would shift every later string by one.
        parcel.writeInt(department)
        parcel.writeString(postCode)
        parcel.writeString(province)
        parcel.writeString(location)
    }

    /**
     * Returning 0 marks that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressInfoData> {
        override fun createFromParcel(parcel: Parcel): AddressInfoData {
            return AddressInfoData(parcel)
        }

        override fun newArray(size: Int): Array<AddressInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
