/*
 * Enumerates the kinds of movement, which are parceled by constant name rather than by ordinal.
 */
package com.melvalor.core_app.features.filters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class MovementType : Parcelable {
    TRANSACTION,
    RETURN,
    CHARGEBACK,
    ADJUSTMENT,
    REJECTION,
    OTHER,
    NONE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovementType> {
        /**
         * An absent string fails at !!, and a name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): MovementType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MovementType?> =
            arrayOfNulls(size)

    }
}
