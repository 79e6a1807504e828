/*
 * Carries a contact's area code, cellphone and email and parcels them by hand: writeToParcel
 * writes the three strings, and CREATOR rebuilds the object by reading them back.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContactInfoData(
    val codeArea: String = "",
    val cellphone: String = "",
    val email: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(codeArea)
            writeString(cellphone)
            writeString(email)
        }
    }

    class Creator : Parcelable.Creator<ContactInfoData> {
        override fun createFromParcel(source: Parcel): ContactInfoData {
            // Reads must follow the write order codeArea, cellphone, email; !! throws if any read
            // yields null.
            return ContactInfoData(source.readString()!!, source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactInfoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfoData> = ContactInfoData.Creator()
    }
}
