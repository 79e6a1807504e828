/*
 * Carries a bank's code and name and writes both to a Parcel as two strings, code first, so the
 * pair can pass through Android Parcelable channels.
 */
package com.dorvelor.mobile.comercios.domain.entity.new_register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NewRegisterBankData(
    val bankCode: String,
    val bankName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewRegisterBankData> {
        /**
         * Reads in the same order writeToParcel wrote; a null string throws at the !! instead of
         * building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): NewRegisterBankData {
            return NewRegisterBankData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewRegisterBankData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewRegisterBankData> = Creator()
    }

}
