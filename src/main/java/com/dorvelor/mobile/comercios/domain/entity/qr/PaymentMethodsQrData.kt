/*
 * Parcels a payment method id together with an ArrayList of InstallmentsQrData. writeToParcel
 * emits the id, the list size and each item. The Parcel constructor, used by CREATOR, reads them
 * back in that order, calling InstallmentsQrData.CREATOR once per item.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentMethodsQrData(
        var paymentMethodId: String = "",
        var installments: ArrayList<InstallmentsQrData> = arrayListOf()
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<InstallmentsQrData>().apply {
            // Any change to the write sequence must be mirrored here, or later reads would consume
            // values meant for other fields.
            val size = parcel.readInt()
            repeat(size) {
                add(InstallmentsQrData.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
        parcel.writeInt(installments.size)
        installments.forEach{
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodsQrData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsQrData {
            return PaymentMethodsQrData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodsQrData?> {
            return arrayOfNulls(size)
        }
    }
}
