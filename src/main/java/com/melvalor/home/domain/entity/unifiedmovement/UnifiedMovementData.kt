/*
 * Holds one movement record: an establishment, a status, and many text and number fields, where
 * most text fields default to a dash placeholder. The class makes itself Parcelable by hand.
 * writeToParcel puts the fields on the parcel in one fixed sequence, and the CREATOR companion
 * reads them back in exactly that sequence. That shared order is the only format the parcel has,
 * so any field added, removed or reordered must change both sides in the same position.
 */
package com.melvalor.home.domain.entity.unifiedmovement

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

// Placeholder shown for text fields that carry no value
private const val DEFAULT_VALUE = "-"

/**
 * Keep stops code shrinkers from removing or renaming the class. The defaults only apply when
 * Kotlin code leaves out named arguments, because the parcel reader passes every argument by
 * position.
 */
@Keep
data class UnifiedMovementData(
    val establishment: EstablishmentsData,
    val commerceNumber: String = DEFAULT_VALUE,
    val terminal: String = DEFAULT_VALUE,
    val transactionAmount: Double,
    val appliedTna: String = DEFAULT_VALUE,
    val transactionId: String = DEFAULT_VALUE,
    val currency: String = DEFAULT_VALUE,
    val transactionStatus: UnifiedMovementStatus,
    val movementType: String = DEFAULT_VALUE,
    val operationCode: String = DEFAULT_VALUE,
    val operationDescription: String = DEFAULT_VALUE,
    val presentationDate: String = DEFAULT_VALUE,
    val transactionDate: String = DEFAULT_VALUE,
    val paymentDate: String = DEFAULT_VALUE,
    val authorizationNumber: String = DEFAULT_VALUE,
    val batchId: String = DEFAULT_VALUE,
    val paymentBillId: String = DEFAULT_VALUE,
    val cardNumber: String = DEFAULT_VALUE,
    val installments: String = DEFAULT_VALUE,
    val installmentNumber: Int = 0,
    val saleMethod: String = DEFAULT_VALUE,
    val bankCode: Int = 0,
    val financialCost: Double = 0.0,
    val tariff: Double = 0.0,
    val tariffDiscountPercentage: String = DEFAULT_VALUE,
    val ivaType: String = DEFAULT_VALUE,
    val liquidationNumber: String = DEFAULT_VALUE,
    val housePayerCode: String = DEFAULT_VALUE,
    val bankPayerCode: String = DEFAULT_VALUE,
    val purchaseDate: String = DEFAULT_VALUE,
    val voucherNumber: Long = 0,
    val acquirer: String = DEFAULT_VALUE,
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<UnifiedMovementData> {
        /**
         * Each read follows the constructor's parameter order and the write order below. Every
         * string read uses !!, so a parcel that holds a null string or a null establishment throws
         * NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): UnifiedMovementData =
            UnifiedMovementData(
                parcel.readParcelable<EstablishmentsData>(UnifiedMovementData::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UnifiedMovementStatus.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )

        /**
         * The array starts with every slot null, and the framework fills it in.
         */
        override fun newArray(size: Int): Array<UnifiedMovementData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write primitive for each field must match its read type, such as writeInt with readInt
     * or writeLong with readLong. Otherwise every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The establishment is written with its class name so that readParcelable can rebuild it
        // using this class's class loader.
        parcel.writeParcelable(establishment, flags)
        parcel.writeString(commerceNumber)
        parcel.writeString(terminal)
        parcel.writeDouble(transactionAmount)
        parcel.writeString(appliedTna)
        parcel.writeString(transactionId)
        parcel.writeString(currency)
        // The status is written inline, with no class name in front of it. That is why the reader
        // calls UnifiedMovementStatus.CREATOR directly instead of readParcelable.
        transactionStatus.writeToParcel(parcel, flags)
        parcel.writeString(movementType)
        parcel.writeString(operationCode)
        parcel.writeString(operationDescription)
        parcel.writeString(presentationDate)
        parcel.writeString(transactionDate)
        parcel.writeString(paymentDate)
        parcel.writeString(authorizationNumber)
        parcel.writeString(batchId)
        parcel.writeString(paymentBillId)
        parcel.writeString(cardNumber)
        parcel.writeString(installments)
        parcel.writeInt(installmentNumber)
        parcel.writeString(saleMethod)
        parcel.writeInt(bankCode)
        parcel.writeDouble(financialCost)
        parcel.writeDouble(tariff)
        parcel.writeString(tariffDiscountPercentage)
        parcel.writeString(ivaType)
        parcel.writeString(liquidationNumber)
        parcel.writeString(housePayerCode)
        parcel.writeString(bankPayerCode)
        parcel.writeString(purchaseDate)
        parcel.writeLong(voucherNumber)
        parcel.writeString(acquirer)
    }
}
