/*
 * Carries a brand's name, code, establishments and selected establishment id, and moves them
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, with the
 * establishment count ahead of the establishments. CREATOR.createFromParcel reads them back in
 * that same order, so both methods must change together.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BrandsQrData(
    var brandName: String = "",
    var brandCode: String = "",
    var establishments: ArrayList<EstablishmentsData> = arrayListOf(),
    var establishmentIdSelected: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(brandCode)
        // The count goes first so the reader knows how many establishments to rebuild; an empty
        // list writes 0 and nothing after it.
        parcel.writeInt(establishments.size)
        establishments.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(establishmentIdSelected)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrandsQrData> {
        override fun createFromParcel(parcel: Parcel): BrandsQrData {
            val brandName = parcel.readString()!!
            val brandCode = parcel.readString()!!
            val establishmentsSize = parcel.readInt()
            val establishmentsAux = ArrayList<EstablishmentsData>(establishmentsSize)
            for (i in 0 until establishmentsSize) {
                with(EstablishmentsData.CREATOR.createFromParcel(parcel)) {
                    establishmentsAux.add(this)
                }
            }
            // This is read only after every establishment has been consumed, since the writer puts
            // it after them.
            val establishmentIdSelected = parcel.readString()!!
            return BrandsQrData(
                brandName = brandName,
                brandCode = brandCode,
                establishments = establishmentsAux,
                establishmentIdSelected = establishmentIdSelected
            )
        }

        override fun newArray(size: Int): Array<BrandsQrData?> = arrayOfNulls(size)
    }
}
