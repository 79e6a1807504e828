/*
 * Lists the movement states, each carrying a status text, and passes a state through a Parcel by
 * its constant name, which the nested creator maps back to the same constant.
 */
package com.melvalor.home.domain.entity.movements

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class MovementStatus(val status: String) : Parcelable {

    PRESENTED("Presentado"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED"),
    REFUNDED("REFUNDED"),

    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    ANNULLED("ANNULLED"),
    PENDING("PENDING"),
    REVERSED("REVERSED"),
    TO_REVERSE("TO_REVERSE"),
    UNIFIED_PRESENTED("PRESENTADO"),
    LIQUIDATED("LIQUIDADO"),
    NONE("NONE");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, never the status text, so PRESENTED and UNIFIED_PRESENTED
     * stay apart even though their texts differ only in case.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MovementStatus> = MovementStatusCreator()

    }

    class MovementStatusCreator : Parcelable.Creator<MovementStatus> {

        override fun createFromParcel(parcel: Parcel): MovementStatus {
            // valueOf needs an exact constant name: a null read fails the !! and an unknown name
            // throws IllegalArgumentException.
            return MovementStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out MovementStatus?> {
            return arrayOfNulls(size)
        }
    }
}
