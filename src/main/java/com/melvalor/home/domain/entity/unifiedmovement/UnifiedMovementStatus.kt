/*
 * Makes the unified movement status Parcelable by hand. It writes the constant's name, and the
 * creator reads it back with valueOf, so a status survives a parcel round trip as the same
 * constant, and renaming a constant breaks parcels written before the rename.
 */
package com.melvalor.home.domain.entity.unifiedmovement

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Status of a unified movement; [status] is the raw string the backend sends. Any other string is
 * mapped to NONE.
 */
@Keep
enum class UnifiedMovementStatus(val status: String) : Parcelable {

    PRESENTED("PRESENTADO"),
    LIQUIDATED("LIQUIDADO"),
    NONE("NONE");

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constant name, not status, like MovementStatus.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedMovementStatus> = UnifiedMovementStatusCreator()

    }

    class UnifiedMovementStatusCreator : Parcelable.Creator<UnifiedMovementStatus> {

        override fun createFromParcel(parcel: Parcel): UnifiedMovementStatus {
            // Reads the name written by writeToParcel; the status string is never used here.
            return UnifiedMovementStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out UnifiedMovementStatus?> {
            // Typed arrays for the parcel framework; every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
