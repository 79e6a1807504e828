/*
 * Carries an establishment's id and name with mutable selected and eligible flags. It is parcelled
 * as two strings followed by two booleans stored as 1/0 ints.
 */
package com.melvalor.core_app.domain.entity.establishment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterEstablishmentData(
    val idEstablishment: String = "",
    val fantasyName: String = "",
    var isSelected: Boolean = false,
    var isEligible: Boolean = false
): Parcelable {

    companion object CREATOR : Parcelable.Creator<FilterEstablishmentData> {
        override fun createFromParcel(parcel: Parcel): FilterEstablishmentData {
            // The arguments must follow the order writeToParcel uses: id, then name, then
            // isSelected, then isEligible.
            return FilterEstablishmentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterEstablishmentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idEstablishment)
        parcel.writeString(fantasyName)
        // Because reading treats any nonzero value as true, writing 1 or 0 gives back the same
        // boolean.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isEligible) 1 else 0)
    }
}
