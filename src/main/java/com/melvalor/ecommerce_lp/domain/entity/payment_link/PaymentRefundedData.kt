/*
 * Records a refund by amount, status and refund date as plain values and makes it parcelable on
 * its own, with no nested lists.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PaymentRefundedData(
    val amount : Double,
    val status: String,
    val refundDate: String
) : Parcelable {

    /**
     * Reads a double then two strings, matching writeToParcel; the assertions throw if either
     * string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeDouble(amount)
            writeString(status)
            writeString(refundDate)
        }
    }

    /**
     * Android uses this through CREATOR to rebuild instances from a parcel and to allocate typed
     * arrays.
     */
    class Creator : Parcelable.Creator<PaymentRefundedData> {
        override fun createFromParcel(parcel: Parcel): PaymentRefundedData {
            return PaymentRefundedData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRefundedData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRefundedData> = Creator()
    }
}
