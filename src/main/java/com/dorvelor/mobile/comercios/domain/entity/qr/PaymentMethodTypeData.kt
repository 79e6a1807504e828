/*
 * Parcels a payment method type made of a name, an integer value and a list of
 * PaymentEstablishmentData, each of which nests its own installment list. Every level writes its
 * own fields, then a count, then its children. Each CREATOR reads the same layout, so the whole
 * tree is rebuilt in one forward pass.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PaymentMethodTypeData(
        val name: String,
        val value: Int,
        val establishments: List<PaymentEstablishmentData>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeInt(value)
            writeInt(establishments.size)
            establishments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodTypeData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodTypeData {
            return PaymentMethodTypeData(
                    name = parcel.readString()!!,
                    value = parcel.readInt(),
                    establishments = mutableListOf<PaymentEstablishmentData>().apply {
                        // For one establishment with three installments, this reads 1, and that
                        // establishment then reads its own count of 3.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(PaymentEstablishmentData.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
