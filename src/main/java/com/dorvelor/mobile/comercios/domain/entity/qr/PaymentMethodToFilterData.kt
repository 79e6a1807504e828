/*
 * Parcels three nullable strings for a payment method and its brand. writeToParcel and
 * CREATOR.createFromParcel handle them in the same order: id, code, name.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodToFilterData(
        val paymentMethodId: String?,
        val brandCode: String?,
        val brandName: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(paymentMethodId)
            writeString(brandCode)
            writeString(brandName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodToFilterData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodToFilterData {
            // Named arguments are evaluated as written, so the reads follow the write order. A
            // null written for any field comes back null.
            return PaymentMethodToFilterData(
                paymentMethodId = parcel.readString(),
                brandCode = parcel.readString(),
                brandName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodToFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
