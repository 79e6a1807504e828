/*
 * Carries a created QR's branch, QR name, cbu, business area and establishments as a Parcelable.
 * writeToParcel writes four strings, then a count, then each establishment. CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QrCreatedData(
    val branchName: String = "",
    val qrName: String = "",
    val cbu: String = "",
    val businessArea: String = "",
    val establishments: List<EstablishmentsData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchName)
        parcel.writeString(qrName)
        parcel.writeString(cbu)
        parcel.writeString(businessArea)
        // The size goes first so createFromParcel knows how many EstablishmentsData records
        // follow, and each record is written by its own writeToParcel.
        parcel.writeInt(establishments.size)
        establishments.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QrCreatedData> {
        override fun createFromParcel(parcel: Parcel): QrCreatedData {
            // The !! throws if a null string is read, but writeToParcel only ever writes these
            // non-null fields.
            val branchName = parcel.readString()!!
            val qrName = parcel.readString()!!
            val cbu = parcel.readString()!!
            val businessArea = parcel.readString()!!
            val establishmentsSize = parcel.readInt()
            val establishments = ArrayList<EstablishmentsData>(establishmentsSize)
            repeat(establishmentsSize) {
                establishments.add(EstablishmentsData.CREATOR.createFromParcel(parcel))
            }
            return QrCreatedData(branchName, qrName, cbu, businessArea, establishments)
        }

        override fun newArray(size: Int): Array<QrCreatedData?> = arrayOfNulls(size)
    }
}
