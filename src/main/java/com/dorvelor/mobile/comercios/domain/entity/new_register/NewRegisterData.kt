/*
 * Collects the fields of a new registration, all optional, and parcels them as five nullable
 * strings followed by an optional nested bank. Creator must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.dorvelor.mobile.comercios.domain.entity.new_register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NewRegisterData(
    val cuit: String? = null,
    val establishmentId: String? = null,
    val email: String? = null,
    val password: String? = null,
    val challengerId: String? = null,
    val bank: NewRegisterBankData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cuit)
        parcel.writeString(establishmentId)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(challengerId)
        // Writes 1 and then the bank's two strings when a bank is set, otherwise only 0; for
        // example, a null bank adds one int and nothing else.
        bank?.let { parcel.writeInt(1);bank.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewRegisterData> {
        override fun createFromParcel(parcel: Parcel): NewRegisterData {
            // Reads are positional, so reordering either side shifts every later field.
            return NewRegisterData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a leading 0 marks a missing bank
                if (parcel.readInt() == 0) null else NewRegisterBankData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewRegisterData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewRegisterData> = Creator()
    }
}
