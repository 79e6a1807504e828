/*
 * Pairs a brand string and an integer code with a list of PaymentMethodTypeData, all held in
 * read-only properties. It flattens them into a Parcel as brand, code, list size, then each
 * payment method. The Parcel constructor reads in that same order and builds an ArrayList sized to
 * the count it read.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BrandData(
    val brand: String,
    val code: Int,
    val paymentMethodData: List<PaymentMethodTypeData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<PaymentMethodTypeData>(size).apply {
                // A stored size of 3 means three createFromParcel calls, each consuming one
                // payment method's data in turn.
                repeat(size) { add(PaymentMethodTypeData.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeInt(code)
        parcel.writeInt(paymentMethodData.size)
        for (paymentMethod in paymentMethodData) {
            paymentMethod.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandData> {
        override fun createFromParcel(parcel: Parcel): BrandData {
            return BrandData(parcel)
        }

        override fun newArray(size: Int): Array<BrandData?> {
            return arrayOfNulls(size)
        }
    }
}
