/*
 * Carries four optional payer strings through an Android Parcel: name, document type, document
 * number and wallet. writeToParcel and the Parcel constructor, used by CREATOR, must keep the same
 * field order, because the parcel holds values by position only.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PayerData(
    var name: String? = null,
    var documentType: String? = null,
    var documentNumber: String? = null,
    var wallet: String? = null
): Parcelable {
    /**
     * Plain readString keeps nulls, so a payer sent with no wallet comes back with wallet still
     * null.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(documentType)
            writeString(documentNumber)
            writeString(wallet)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayerData> {
        override fun createFromParcel(parcel: Parcel): PayerData {
            return PayerData(parcel)
        }

        override fun newArray(size: Int): Array<PayerData?> {
            return arrayOfNulls(size)
        }
    }
}
