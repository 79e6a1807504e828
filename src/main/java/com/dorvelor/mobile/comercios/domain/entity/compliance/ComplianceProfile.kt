/*
 * Holds a merchant's compliance record and passes it between Android components as a Parcelable.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them: the id flag
 * and value, cuit, the three nested records through their own CREATORs, then the two type strings.
 * Changing the order on one side only misaligns every later read.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ComplianceProfile(
    val id: Int? = null,
    val cuit: String = "",
    val personInfo: PersonInfoData = PersonInfoData(),
    val addressInfo: AddressInfoData = AddressInfoData(),
    val contactInfo: ContactInfoData = ContactInfoData(),
    val typeMember: String = "",
    val typePersonality: String = ""
) : Parcelable {

    /**
     * Reads the presence flag first; a 0 flag gives a null id without reading a second int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        PersonInfoData.CREATOR.createFromParcel(parcel),
        AddressInfoData.CREATOR.createFromParcel(parcel),
        ContactInfoData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, id 7 writes the ints 1 then 7, while a null id writes only 0.
            parcel.writeInt(id)
        }
        parcel.writeString(cuit)
        personInfo.writeToParcel(parcel, flags)
        addressInfo.writeToParcel(parcel, flags)
        contactInfo.writeToParcel(parcel, flags)
        parcel.writeString(typeMember)
        parcel.writeString(typePersonality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplianceProfile> {
        override fun createFromParcel(parcel: Parcel): ComplianceProfile {
            return ComplianceProfile(parcel)
        }

        override fun newArray(size: Int): Array<ComplianceProfile?> {
            return arrayOfNulls(size)
        }
    }
}
