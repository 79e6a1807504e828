/*
 * A movement type with its label and checked flag, made Parcelable so it can travel as a
 * navigation argument. The flag is stored as 1 or 0.
 */
package com.melvalor.core_app.features.filters.movements_type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ItemMovements(
    val text: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemMovements> {
        override fun createFromParcel(parcel: Parcel): ItemMovements {
            // Reads fields in the order writeToParcel wrote them, and any nonzero int counts as
            // selected.
            return ItemMovements(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ItemMovements?> {
            return arrayOfNulls(size)
        }
    }
}
