/*
 * Holds one movement record as an immutable data class and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes every field into the parcel in a fixed
 * sequence. The establishment, movementType and status values are written by their own Parcelable
 * code. CREATOR hands reading to MovementsDataCreator, which must read that same sequence back.
 */
package com.melvalor.home.domain.entity.movements

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/**
 * Stops R8/ProGuard code shrinking from removing or renaming this class and its members.
 */
@Keep
data class MovementsData(
    val batchId: String = "",
    val cardNumber: String = "",
    val establishment: EstablishmentsData,
    val installments: String = "",
    val movementType: MovementType,
    val operationDescription: String = "",
    val paymentBillId: String = "",
    val paymentDate: String = "",
    val presentationDate: String = "",
    val transactionAmount: Double = 0.0,
    val transactionDate: String = "",
    val transactionId: String = "",
    val isSellQr: Boolean,
    val cardHolder: String = "",
    val paymentStatus: String = "",
    val authorizationNumber: String = "",
    val captureChannel: String = "",
    val cardInputMethod: String = "",
    val confirmationDate: String = "",
    val startDate: String = "",
    val finishDate: String = "",
    val merchant: String = "",
    val terminalNumber: String = "",
    val ticketNumber: String = "",
    val type: String = "",
    val walletId: String = "",
    val status: MovementStatus = MovementStatus.PRESENTED
) : Parcelable {

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Field order must match MovementsDataCreator.createFromParcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(batchId)
        out.writeString(cardNumber)
        // writeParcelable records the object's class name before its data, so the reader must pass
        // a class loader to find that class again.
        out.writeParcelable(establishment, flags)
        out.writeString(installments)
        // The type writes its own data here with no class name in front, so the reader calls
        // MovementType.CREATOR directly instead of readParcelable.
        movementType.writeToParcel(out, flags)
        out.writeString(operationDescription)
        out.writeString(paymentBillId)
        out.writeString(paymentDate)
        out.writeString(presentationDate)
        out.writeDouble(transactionAmount)
        out.writeString(transactionDate)
        out.writeString(transactionId)
        // The boolean is stored as an int, and the reader treats any nonzero value as true; for
        // example, true is written as 1 and read back as true.
        out.writeInt(if (isSellQr) 1 else 0)
        out.writeString(cardHolder)
        out.writeString(paymentStatus)
        out.writeString(authorizationNumber)
        out.writeString(captureChannel)
        out.writeString(cardInputMethod)
        out.writeString(confirmationDate)
        out.writeString(startDate)
        out.writeString(finishDate)
        out.writeString(merchant)
        out.writeString(terminalNumber)
        out.writeString(ticketNumber)
        out.writeString(type)
        out.writeString(walletId)
        status.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovementsData> = MovementsDataCreator()
    }
}
