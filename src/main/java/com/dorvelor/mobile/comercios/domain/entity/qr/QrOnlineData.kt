/*
 * Carries one online QR payment record between Android components by flattening it into a Parcel
 * and rebuilding it. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so both must change together when a field is
 * added or moved. The nullable Boolean and the nested PayerData are each preceded by an int
 * presence flag.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QrOnlineData(
    val id: Int,
    val qrId: String,
    val intentionId: String,
    val createdAt: String,
    val paymentMethodId: String? = null,
    val cbu: String? = null,
    val cvu: String? = null,
    val refundable: Boolean? = null,
    val paymentTypeEntityName: String? = null,
    val establishmentNumber: String? = null,
    val amount: Double,
    val cardNumber: String? = null,
    val paymentStatus: String? = null,
    val bin: String,
    val installments: String? = null,
    val authNumber: String? = null,
    val cardAuthCode: String? = null,
    val concept: String? = null,
    val transactionDate: String? = null,
    val originalTransactionId: String? = null,
    val payer: PayerData? = null,
    val qrName: String? = null,
    val sellPoint: String? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one. The !! on qrId, intentionId, createdAt and bin
     * throws if those strings arrive as null, which writeToParcel never writes because their types
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) PayerData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(qrId)
        parcel.writeString(intentionId)
        parcel.writeString(createdAt)
        parcel.writeString(paymentMethodId)
        parcel.writeString(cbu)
        parcel.writeString(cvu)
        // Null is written as a single 0. A value is written as 1 followed by 1 or 0, so false
        // becomes 1 then 0, which the reader decodes as present, then false.
        if (refundable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refundable) 1 else 0)
        }
        parcel.writeString(paymentTypeEntityName)
        parcel.writeString(establishmentNumber)
        parcel.writeDouble(amount)
        parcel.writeString(cardNumber)
        parcel.writeString(paymentStatus)
        parcel.writeString(bin)
        parcel.writeString(installments)
        parcel.writeString(authNumber)
        parcel.writeString(cardAuthCode)
        parcel.writeString(concept)
        parcel.writeString(transactionDate)
        parcel.writeString(originalTransactionId)
        // The flag tells the reader whether to call PayerData.CREATOR; the payer's own fields
        // follow inline.
        parcel.writeInt(if (payer == null) 0 else 1)
        payer?.writeToParcel(parcel, flags)
        parcel.writeString(qrName)
        parcel.writeString(sellPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks this object up as the class's static CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<QrOnlineData> {
        override fun createFromParcel(parcel: Parcel): QrOnlineData {
            return QrOnlineData(parcel)
        }

        override fun newArray(size: Int): Array<QrOnlineData?> {
            return arrayOfNulls(size)
        }
    }
}
