/*
 * Holds one payment record (establishment, brand, date, status and nine monetary amounts) so it
 * can be passed between Android components as a Parcelable. Parcels hold no field names, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.melvalor.home.domain.entity.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DashboardData(
    val establishmentId: String? = null,
    val brand: String? = null,
    val date: Long = 0L,
    val status: String = "",
    val netPayment: Double = 0.0,
    val fee: Double = 0.0,
    val taxes: Double = 0.0,
    val grossPayment: Double = 0.0,
    val adjustmentAmount: Double = 0.0,
    val chargebackAmount: Double = 0.0,
    val rejectionAmount: Double = 0.0,
    val returnAmount: Double = 0.0,
    val serviceCost: Double = 0.0
) : Parcelable {

    /**
     * Writes the fields in constructor order. The two nullable strings are written as they are,
     * and a null reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(establishmentId)
        parcel.writeString(brand)
        parcel.writeLong(date)
        parcel.writeString(status)
        parcel.writeDouble(netPayment)
        parcel.writeDouble(fee)
        parcel.writeDouble(taxes)
        parcel.writeDouble(grossPayment)
        parcel.writeDouble(adjustmentAmount)
        parcel.writeDouble(chargebackAmount)
        parcel.writeDouble(rejectionAmount)
        parcel.writeDouble(returnAmount)
        parcel.writeDouble(serviceCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static field that rebuilds
     * instances of this class.
     */
    companion object CREATOR : Parcelable.Creator<DashboardData> {
        override fun createFromParcel(parcel: Parcel): DashboardData {
            // Reads the fields in the same order they were written. Doubles carry no tags, so
            // swapping two reads would silently mix up amounts. status is asserted non-null
            // because it was written from a non-null field.
            return DashboardData(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DashboardData?> {
            return arrayOfNulls(size)
        }
    }
}
