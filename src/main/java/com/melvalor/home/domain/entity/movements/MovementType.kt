/*
 * Lists the movement kinds and passes one through a Parcel as its constant name, which the nested
 * creator turns back into the constant.
 */
package com.melvalor.home.domain.entity.movements

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class MovementType: Parcelable {

    TRANSACTION,
    RETURN,
    CHARGEBACK,
    ADJUSTMENT,
    REJECTION,
    NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MovementType> = MovementTypeCreator()

    }

    class MovementTypeCreator : Parcelable.Creator<MovementType> {

        override fun createFromParcel(parcel: Parcel): MovementType {
            // A null string fails the !!, and any text that is not a constant name makes valueOf
            // throw.
            return MovementType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out MovementType?> {
            return arrayOfNulls(size)
        }
    }
}
