/*
 * Carries a brand name, its code and the payment method types offered for it, and flattens this
 * whole tree into an Android Parcel so it can travel between components.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BrandData (
    val brand: String,
    val code: Int,
    val paymentMethodData: List<PaymentMethodTypeData>
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            arrayListOf<PaymentMethodTypeData>().apply {
                // Reads back exactly the count written by writeToParcel and decodes each method
                // inline from its own fields, so any change to the write order shifts every later
                // read.
                repeat(parcel.readInt()) { add(PaymentMethodTypeData.CREATOR.createFromParcel(parcel)) }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeInt(code)
        parcel.writeInt(paymentMethodData.size)
        paymentMethodData.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BrandData> {
        override fun createFromParcel(parcel: Parcel): BrandData {
            return BrandData(parcel)
        }

        override fun newArray(size: Int): Array<BrandData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandData> = Creator()
    }

}
