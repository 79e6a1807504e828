/*
 * Parcelable record of one payment attempt, written to and read from a parcel as nine strings in
 * constructor order. TransactionDetailState names the three state strings.
 */
package com.melvalor.core_app.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * One attempt of a payment link payment. [state] holds the [TransactionDetailState.strState] of
 * the attempt, worked out from its refund and rejection dates.
 */
@Keep
data class TransactionDetailData(
    val authCode: String = "",
    val bin: String = "",
    val cardNumber: String = "",
    val fullName: String = "",
    val paymentDate: String = "",
    val refundedDate: String = "",
    val rejectionDate: String = "",
    val rejectionDescription: String = "",
    val state: String = ""
) : Parcelable {

    /**
     * The order must match createFromParcel exactly; swapping two writes silently swaps those two
     * fields on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authCode)
        parcel.writeString(bin)
        parcel.writeString(cardNumber)
        parcel.writeString(fullName)
        parcel.writeString(paymentDate)
        parcel.writeString(refundedDate)
        parcel.writeString(rejectionDate)
        parcel.writeString(rejectionDescription)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    class Creator : Parcelable.Creator<TransactionDetailData> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailData {
            // Every field is a non-null String, so writeToParcel never writes null. Each
            // readString() on a parcel written by writeToParcel therefore returns text, and the !!
            // holds.
            return TransactionDetailData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Only sizes an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TransactionDetailData?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    enum class TransactionDetailState(val strState: String) {
        APPROVED("APPROVED"),
        REJECTED("REJECTED"),
        REFUNDED("REFUNDED")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailData> = Creator()
    }
}
