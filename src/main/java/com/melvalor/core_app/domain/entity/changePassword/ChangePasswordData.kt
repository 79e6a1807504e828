/*
 * Holds two result flags that Gson reads from is_valid and is_las_attempt, and implements
 * Parcelable by hand so Android components can pass them along.
 */
package com.melvalor.core_app.domain.entity.changePassword

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePasswordData(
    @SerializedName("is_valid") val isValid: Boolean,
    @SerializedName("is_las_attempt") val isLastAttempt: Boolean
) : Parcelable {

    /**
     * Parcel has no boolean slot here, so writeToParcel stores each flag as 1 or 0 and any nonzero
     * int reads back as true, in the same field order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeInt(if (isLastAttempt) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangePasswordData> {
        override fun createFromParcel(parcel: Parcel) = ChangePasswordData(parcel)

        override fun newArray(size: Int): Array<ChangePasswordData?> = arrayOfNulls(size)
    }
}
