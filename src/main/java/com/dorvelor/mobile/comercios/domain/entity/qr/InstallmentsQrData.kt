/*
 * Carries a quantity string and an optional plan type as a Parcelable, writing and reading the two
 * strings in the same order.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InstallmentsQrData(
    var quantity: String = "",
    var planType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quantity)
        parcel.writeString(planType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentsQrData> {
        override fun createFromParcel(parcel: Parcel): InstallmentsQrData {
            return InstallmentsQrData(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentsQrData?> {
            return arrayOfNulls(size)
        }
    }
}
