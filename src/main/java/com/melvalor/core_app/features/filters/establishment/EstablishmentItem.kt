/*
 * Carries one establishment's id, brand and bank through Android parcels, writing the three
 * strings in a fixed order that CREATOR reads back.
 */
package com.melvalor.core_app.features.filters.establishment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstablishmentItem(
    val id: String,
    val brand: String,
    val bank: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(brand)
        out.writeString(bank)
    }

    companion object CREATOR : Parcelable.Creator<EstablishmentItem> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and any null string makes !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): EstablishmentItem =
            EstablishmentItem(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)

        override fun newArray(size: Int): Array<EstablishmentItem?> = arrayOfNulls(size)
    }
}
