/*
 * Carries one QR payment's detail record between Android components by flattening it into a Parcel
 * and rebuilding it from one. Parcel data has no field names, so writeToParcel and
 * Creator.createFromParcel must walk the constructor's fields in the same order. The nullable
 * Boolean and the nested PayerData are each preceded by a 0/1 presence flag. The Android framework
 * reads the class back through the static CREATOR field.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FenteViaDetailData(
    val id: Int,
    val qrId: String,
    val intentionId: String,
    val createdAt: String,
    val paymentMethodId: String? = null,
    val bankName: String? = null,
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
    val qrName: String? = null,
    val sellPoint: String? = null,
    val payer: PayerData? = null,
    val integrator: String? = null,
    val historyOrigen: String? = null,
    val terminalNumber: String? = null,
) : Parcelable {

    /**
     * Writes fields in constructor order; any reordering or added field here must be mirrored at
     * the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(qrId)
        parcel.writeString(intentionId)
        parcel.writeString(createdAt)
        parcel.writeString(paymentMethodId)
        parcel.writeString(bankName)
        parcel.writeString(cbu)
        parcel.writeString(cvu)

        // Parcel has no nullable Boolean writer, so a flag comes first: null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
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
        parcel.writeString(qrName)
        parcel.writeString(sellPoint)

        // payer uses the same presence flag. When the flag is 1, PayerData writes its own fields
        // inline right after it, before integrator.
        if (payer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payer.writeToParcel(parcel, flags)
        }

        parcel.writeString(integrator)
        parcel.writeString(historyOrigen)
        parcel.writeString(terminalNumber)
    }

    /**
     * Returning 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FenteViaDetailData> {
        /**
         * Reads in exactly the writing order. qrId, intentionId, createdAt and bin use !!, so a
         * null in any of them throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): FenteViaDetailData {
            return FenteViaDetailData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) PayerData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Builds the typed array that the framework fills when unparceling lists; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<FenteViaDetailData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FenteViaDetailData> = Creator()
    }
}
