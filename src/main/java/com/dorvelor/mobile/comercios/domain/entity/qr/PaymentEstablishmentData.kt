/*
 * Parcels an establishment number, a bank description and a nested list of InstallmentsData.
 * Writing puts the number, the description and the list size into the parcel, then each item
 * through its own writeToParcel. CREATOR reads the same sequence and hands each item to
 * InstallmentsData.CREATOR, so both sides move through the parcel in the same order.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PaymentEstablishmentData(
    val establishmentNumber: Int,
    val bankDescription: String,
    val installments: List<InstallmentsData>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(establishmentNumber)
            writeString(bankDescription)
            writeInt(installments.size)
            installments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentEstablishmentData> {
        override fun createFromParcel(parcel: Parcel): PaymentEstablishmentData {
            // Named arguments are evaluated in the order written, which matches the write order;
            // with a size of 0, the installment list stays empty.
            return PaymentEstablishmentData(
            establishmentNumber = parcel.readInt(),
                bankDescription = parcel.readString()!!,
                installments = mutableListOf<InstallmentsData>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(InstallmentsData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentEstablishmentData?> {
            return arrayOfNulls(size)
        }
    }
}
