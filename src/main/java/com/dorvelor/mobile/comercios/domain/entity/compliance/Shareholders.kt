/*
 * Carries one compliance member's data (by default a shareholder with legal personality) and
 * flattens it into an Android Parcel and back. writeToParcel writes every field in a fixed order,
 * and Creator.createFromParcel reads them back in exactly that order. Nullable numbers and the
 * boolean are wrapped in a presence flag, while nullable strings go through writeString and
 * readString directly. The nested address is written and read inline at the end of the same
 * parcel.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Shareholders(
    val id: Int? = null,
    val businessName: String? = null,
    val cuit: String? = null,
    val participationPercentage: String? = null,
    val isPoliticallyExposedPerson: Boolean? = null,
    val categoryPep: Int? = null,
    val nationality: Int? = null,
    val maritalStatus: String? = null,
    val profession: String? = null,
    val typeMember: String = ComplianceTypeMember.SHAREHOLDER.type,
    val typePersonality: String = ComplianceType.LEGAL.type,
    val addressInfo: AddressInfoData = AddressInfoData()
) : Parcelable {

    /**
     * The id the shareholder is deleted by; null while it has not been saved.
     */
    val identification: Int?
        get() = id

    /**
     * Only a saved shareholder (one with an id) can be deleted.
     */
    val canRemove: Boolean
        get() = id != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(businessName)
        parcel.writeString(cuit)
        parcel.writeString(participationPercentage)
        // The boolean becomes two ints: true is written as 1,1, false as 1,0 and null as a single
        // 0.
        isPoliticallyExposedPerson?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        categoryPep?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        nationality?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(maritalStatus)
        parcel.writeString(profession)
        parcel.writeString(typeMember)
        parcel.writeString(typePersonality)
        // The address goes last and into the same parcel, so the Creator has to read it only after
        // the two type strings.
        addressInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Shareholders> {
        /**
         * Arguments are read by position in write order. Each flag int decides whether a second
         * int is read, so a skipped flag would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): Shareholders = Shareholders(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            AddressInfoData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Shareholders?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shareholders> = Creator()
    }
}
