/*
 * Holds one establishment's details plus a mutable selection flag, and implements Parcelable so
 * instances can be passed between Android components. writeToParcel writes seven strings and then
 * two booleans as ints, and CREATOR reads them back in that same order. Any change to one side
 * must be matched on the other.
 */
package com.melvalor.core_app.domain.entity.establishment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstablishmentsData(
    val idEstablishment: String = "",
    val fantasyName: String = "",
    val brand: String = "",
    val cuit: String = "",
    val bank: String = "",
    val businessArea: String = "",
    val saleMethod: String = "",
    var isSelected: Boolean = false,
    val subscribed: Boolean = false
): Parcelable {

    companion object CREATOR : Parcelable.Creator<EstablishmentsData> {
        override fun createFromParcel(parcel: Parcel): EstablishmentsData {
            // The non-null assertions hold because every string field is non-null and
            // writeToParcel writes each one, in this constructor order.
            return EstablishmentsData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EstablishmentsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idEstablishment)
        parcel.writeString(fantasyName)
        parcel.writeString(brand)
        parcel.writeString(cuit)
        parcel.writeString(bank)
        parcel.writeString(businessArea)
        parcel.writeString(saleMethod)
        // Booleans are stored as ints, 1 for true and 0 for false; on reading, any nonzero value
        // becomes true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (subscribed) 1 else 0)
    }
}
