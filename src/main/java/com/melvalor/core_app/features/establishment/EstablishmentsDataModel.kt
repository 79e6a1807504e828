/*
 * Holds one establishment's display fields and three selection flags, and implements Parcelable by
 * hand so it can travel in intents and bundles. The write and read sides must keep the same ten
 * values in the same order.
 */
package com.melvalor.core_app.features.establishment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class
EstablishmentsDataModel(
        val idEstablishment: Int = 0,
        val fantasyName: String = "",
        val brand: String = "",
        val cuit: String = "",
        val bank: String = "",
        val businessArea: String = "",
        val saleMethod: String = "",
        var isSelected: Boolean = true,
        val subscribed: Boolean = false,
        var isChecked: Boolean = false
) : Parcelable {

    // Booleans are written as ints, 1 for true and 0 for false, because they are stored in the
    // same int slots as the id.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(idEstablishment)
            writeString(fantasyName)
            writeString(brand)
            writeString(cuit)
            writeString(bank)
            writeString(businessArea)
            writeString(saleMethod)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (subscribed) 1 else 0)
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    // Naming the companion CREATOR puts the static CREATOR field on the class, which Parcel looks
    // up when rebuilding it.
    companion object CREATOR : Parcelable.Creator<EstablishmentsDataModel> {
        /**
         * Reads in the order written; a reordering on either side would shift strings into the
         * wrong fields. The !! throws if a string read comes back null.
         */
        override fun createFromParcel(parcel: Parcel): EstablishmentsDataModel {
            return EstablishmentsDataModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<EstablishmentsDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
