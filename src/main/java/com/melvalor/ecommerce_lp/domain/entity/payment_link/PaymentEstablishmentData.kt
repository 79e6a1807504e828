/*
 * Describes one establishment by number and bank description with the installment options it
 * allows, and sits between payment method and installment in the parcelled tree. Fields are
 * written as number, description, list size, then each installment, and are read back in that same
 * order.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PaymentEstablishmentData (
    val establishmentNumber: Int,
    val bankDescription: String,
    val installments : List<InstallmentsData>
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        arrayListOf<InstallmentsData>().apply {
            // The leading size tells how many installment records follow; an empty list writes
            // zero and reads back as an empty list.
            repeat(parcel.readInt()) { add(InstallmentsData.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(establishmentNumber)
            writeString(bankDescription)
            writeInt(installments.size)
            installments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentEstablishmentData> {
        override fun createFromParcel(parcel: Parcel): PaymentEstablishmentData {
            return PaymentEstablishmentData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentEstablishmentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentEstablishmentData> = Creator()
    }

}
