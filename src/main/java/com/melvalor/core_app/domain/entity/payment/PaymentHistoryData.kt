/*
 * Holds one payment's history record and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel writes the fields in a fixed sequence. Creator.createFromParcel reads
 * them back by position in that same sequence, so the two methods must change together. Nested
 * transaction details are written as a count followed by each element's own output, and are
 * rebuilt through TransactionDetailData.CREATOR.
 */
package com.melvalor.core_app.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentHistoryData(
    val amount: Double,
    val createdAt: String,
    val customerEmail: String,
    val description: String,
    val establishmentNumber: String,
    val installmentsName: String,
    val operationId: String,
    val paymentStatus: String,
    val paymentTypeEntityName: String,
    val transactionDetail: List<TransactionDetailData>,
    val updatedAt: String,
    val url: String,
    val lastPaymentFullName: String,
    val lastPaymentCardNumber: String,
    val lastPaymentBin: String,
    val lastPaymentAuthCode: String,
    val lastRejectionDescription: String,
    val attemptsNumber: Int,
    val lastPaymentDate :String,
    val paymentRefundedDate :String
) : Parcelable {

    /**
     * This call order is the wire format, so any field that is added, removed or moved needs the
     * matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(createdAt)
        parcel.writeString(customerEmail)
        parcel.writeString(description)
        parcel.writeString(establishmentNumber)
        parcel.writeString(installmentsName)
        parcel.writeString(operationId)
        parcel.writeString(paymentStatus)
        parcel.writeString(paymentTypeEntityName)
        // Size first, then each element without a null marker
        parcel.writeInt(transactionDetail.size)
        // With two details the parcel holds 2 and then both records back to back, which List(2)
        // reads in turn.
        transactionDetail.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(updatedAt)
        parcel.writeString(url)
        parcel.writeString(lastPaymentFullName)
        parcel.writeString(lastPaymentCardNumber)
        parcel.writeString(lastPaymentBin)
        parcel.writeString(lastPaymentAuthCode)
        parcel.writeString(lastRejectionDescription)
        // This is an int written between strings, so the reader must call readInt at exactly this
        // point.
        parcel.writeInt(attemptsNumber)
        parcel.writeString(lastPaymentDate)
        parcel.writeString(paymentRefundedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentHistoryData> {
        /**
         * The !! assertions hold because writeToParcel writes every string from a non-null
         * property.
         */
        override fun createFromParcel(parcel: Parcel): PaymentHistoryData {
            return PaymentHistoryData(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { TransactionDetailData.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentHistoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentHistoryData> = Creator()
    }
}
