/*
 * Describes one payment method type by name and value with the establishments that accept it,
 * forming the middle layer between a brand and its establishments. Writing recurses down through
 * each establishment and its installments, so one call serialises the whole subtree.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PaymentMethodTypeData (
        val name: String,
        val value: Int,
        val establishments : List<PaymentEstablishmentData>,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            arrayListOf<PaymentEstablishmentData>().apply {
                // Each establishment read here in turn consumes its own count-prefixed
                // installments, so the parcel is walked depth-first in the exact order
                // writeToParcel produced it.
                repeat(parcel.readInt()) { add(PaymentEstablishmentData.CREATOR.createFromParcel(parcel)) }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeInt(value)
            writeInt(establishments.size)
            establishments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentMethodTypeData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodTypeData {
            return PaymentMethodTypeData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodTypeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodTypeData> = Creator()
    }

}
