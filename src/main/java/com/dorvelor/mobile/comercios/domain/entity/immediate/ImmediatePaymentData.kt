/*
 * Holds one immediate-payment record and lets it pass through an Android Parcel. writeToParcel
 * writes the fields in declaration order, with the amount as a double and the id as an int.
 * Creator.createFromParcel reads them back in that same order. Adding or reordering a field means
 * changing both methods together.
 */
package com.dorvelor.mobile.comercios.domain.entity.immediate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImmediatePaymentData(
    val id: Int,
    val intentionId: String,
    val createdAt: String,
    val bank: String?,
    val paymentTypeEntityName: String?,
    val establishmentNumber: String?,
    val amount: Double,
    val cardNumber: String?,
    val paymentStatus: String?,
    val installments: String?,
    val authNumber: String?,
    val cardAuthCode: String?,
    val concept: String?,
    val transactionDate: String?
) : Parcelable {

    /**
     * Nullable strings are written as they are, because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(intentionId)
        parcel.writeString(createdAt)
        parcel.writeString(bank)
        parcel.writeString(paymentTypeEntityName)
        parcel.writeString(establishmentNumber)
        parcel.writeDouble(amount)
        parcel.writeString(cardNumber)
        parcel.writeString(paymentStatus)
        parcel.writeString(installments)
        parcel.writeString(authNumber)
        parcel.writeString(cardAuthCode)
        parcel.writeString(concept)
        parcel.writeString(transactionDate)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ImmediatePaymentData> {
        /**
         * The read order mirrors writeToParcel one to one. intentionId and createdAt are non-null
         * properties, so !! throws if the parcel holds null in their slots.
         */
        override fun createFromParcel(parcel: Parcel): ImmediatePaymentData = ImmediatePaymentData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ImmediatePaymentData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImmediatePaymentData> = Creator()
    }
}
