/*
 * Pairs an establishment id with its payment methods and converts them to and from a Parcel. The
 * id is written first, then the list size, then each item through PaymentMethodsQrData's own
 * writer, so reading works only if that class reads exactly what it wrote.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EstablishmentsData(
    var establishmentId: String = "",
    var paymentMethods: ArrayList<PaymentMethodsQrData> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<PaymentMethodsQrData>().apply {
            // The stored count decides how many items are read; an empty list writes 0 and reads
            // back none.
            repeat(parcel.readInt()) {
                add(PaymentMethodsQrData.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(establishmentId)
        parcel.writeInt(this.paymentMethods.size)
        paymentMethods.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstablishmentsData> {
        override fun createFromParcel(parcel: Parcel): EstablishmentsData {
            return EstablishmentsData(parcel)
        }

        override fun newArray(size: Int): Array<EstablishmentsData?> {
            return arrayOfNulls(size)
        }
    }
}
