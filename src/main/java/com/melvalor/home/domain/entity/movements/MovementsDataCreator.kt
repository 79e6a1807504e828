/*
 * Rebuilds a MovementsData by reading values in exactly the order that MovementsData.writeToParcel
 * wrote them. A parcel holds no field names, so reordering either side shifts every later value
 * into the wrong field.
 */
package com.melvalor.home.domain.entity.movements

import android.os.Parcel
import android.os.Parcelable
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

class MovementsDataCreator : Parcelable.Creator<MovementsData> {
    override fun createFromParcel(parcel: Parcel): MovementsData {
        // Each readString result is asserted non-null with !!, so a null in any string slot throws
        // NullPointerException here instead of falling back to the constructor default.
        return MovementsData(
        batchId = parcel.readString()!!,
        cardNumber = parcel.readString()!!,
        establishment =  parcel.readParcelable<EstablishmentsData>(MovementsData::class.java.classLoader)!!,
        installments = parcel.readString()!!,
        movementType =  MovementType.CREATOR.createFromParcel(parcel),
        operationDescription = parcel.readString()!!,
        paymentBillId = parcel.readString()!!,
        paymentDate = parcel.readString()!!,
        presentationDate = parcel.readString()!!,
        transactionAmount = parcel.readDouble(),
        transactionDate = parcel.readString()!!,
        transactionId = parcel.readString()!!,
        isSellQr = parcel.readInt() != 0,
        cardHolder =  parcel.readString()!!,
        paymentStatus =  parcel.readString()!!,
        authorizationNumber =  parcel.readString()!!,
        captureChannel =  parcel.readString()!!,
        cardInputMethod =  parcel.readString()!!,
        confirmationDate =  parcel.readString()!!,
        startDate =  parcel.readString()!!,
        finishDate =  parcel.readString()!!,
        merchant =  parcel.readString()!!,
        terminalNumber =  parcel.readString()!!,
        ticketNumber =  parcel.readString()!!,
        type =  parcel.readString()!!,
        walletId = parcel.readString()!!,
        status = MovementStatus.CREATOR.createFromParcel(parcel)
      )
    }

    /**
     * Gives size empty slots for Parcel to fill when it reads a typed array; for example, size 3
     * returns [null, null, null].
     */
    override fun newArray(size: Int): Array<MovementsData?> {
        return arrayOfNulls(size)
    }
}
