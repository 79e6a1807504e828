/*
 * Parcelable record of a named plan's status and expiration time, moved between Android components
 * through a Parcel. Parcel reads are positional, so writeToParcel and createFromParcel handle
 * name, status and expirationDate in the same order.
 */
package com.melvalor.ecommerce_customer_service.domain.entity.government_plans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelvaLinStatusData(
    val name: String,
    val status: PlanStatus = PlanStatus.NOT_SUBSCRIBED,
    val expirationDate: Long
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelvaLinStatusData> {
        override fun createFromParcel(parcel: Parcel): SelvaLinStatusData {
            val name = parcel.readString()!!
            val status = PlanStatus.valueOf(parcel.readString()!!)
            val expirationDate = parcel.readLong()

            return SelvaLinStatusData(
                name = name,
                status = status,
                expirationDate = expirationDate
            )
        }

        override fun newArray(size: Int): Array<SelvaLinStatusData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writes the constant's name rather than its status string, so UNSUBSCRIBE goes out as
        // "UNSUBSCRIBE" and valueOf in createFromParcel finds it; "DELETING" would match no
        // constant name and make valueOf throw.
        parcel.writeString(status.name)
        parcel.writeLong(expirationDate)
    }
}
