/*
 * Carries the details of a created payment link between screens as a Parcelable. Six strings and
 * two flags are written to a Parcel in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.melvalor.ecommerce_lp.paymentbutton.shared

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentSharedData(val link: String,
                             val detail: String,
                             val amount: String,
                             val brand: String,
                             val paymentMethod: String,
                             val installments: String,
                             val share: Boolean,
                             val isFromHistory: Boolean) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel field by field. Booleans go out as ints, 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(link)
        writeString(detail)
        writeString(amount)
        writeString(brand)
        writeString(paymentMethod)
        writeString(installments)
        writeInt(if(share) 1 else 0)
        writeInt(if(isFromHistory) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSharedData> {
        /**
         * A null string read back throws through !!, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentSharedData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readInt()!=0, parcel.readInt()!=0)

        override fun newArray(size: Int) = arrayOfNulls<PaymentSharedData?>(size)
    }
}
