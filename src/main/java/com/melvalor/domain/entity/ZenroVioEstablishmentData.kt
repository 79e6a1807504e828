/*
 * Holds one establishment's identifying strings, its subscription flag, a mutable status and a
 * selection flag, and lets the record travel through an Android Parcel. Parcel reads are
 * positional, so writeToParcel and createFromParcel must handle the nine fields in the same order.
 * Booleans travel as ints and the status enum travels by its constant name.
 */
package com.melvalor.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import oblano.ZenroVioStatus

@Keep
data class ZenroVioEstablishmentData(
    val bank: String,
    val brand: String,
    val cuit: String,
    val establishmentId: String,
    val fantasyName: String,
    val saleMethod: String,
    val subscribed: Boolean,
    var status: ZenroVioStatus,
    var isSelected: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ZenroVioEstablishmentData> {
        override fun createFromParcel(parcel: Parcel): ZenroVioEstablishmentData {
            // Each !! throws if the parcel holds a null string at this position; writeToParcel
            // writes only the non-null properties, so a matching write and read never reach it.
            val bank = parcel.readString()!!
            val brand = parcel.readString()!!
            val cuit = parcel.readString()!!
            val establishmentId = parcel.readString()!!
            val fantasyName = parcel.readString()!!
            val saleMethod = parcel.readString()!!
            val subscribed = parcel.readInt() != 0
            // valueOf throws if the stored text matches no ZenroVioStatus constant name, which is
            // why writeToParcel writes status.name.
            val status = ZenroVioStatus.valueOf(parcel.readString()!!)
            val isSelected = parcel.readInt() != 0

            return ZenroVioEstablishmentData(
                bank = bank,
                brand = brand,
                cuit = cuit,
                establishmentId = establishmentId,
                fantasyName = fantasyName,
                saleMethod = saleMethod,
                subscribed = subscribed,
                status = status,
                isSelected = isSelected,
            )
        }

        override fun newArray(size: Int): Array<ZenroVioEstablishmentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bank)
        parcel.writeString(brand)
        parcel.writeString(cuit)
        parcel.writeString(establishmentId)
        parcel.writeString(fantasyName)
        parcel.writeString(saleMethod)
        // Writes 1 for true and 0 for false; createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (subscribed) 1 else 0)
        parcel.writeString(status.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
