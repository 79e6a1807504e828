/*
 * Carries an old and a new password, which Gson maps to the JSON names password and new_password,
 * and implements Parcelable by hand so Android components can pass it along.
 */
package com.melvalor.core_app.domain.entity.changePassword

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePassword(
    @SerializedName("password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them; the !! throws if either string
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(newPassword)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangePassword> {
        override fun createFromParcel(parcel: Parcel) = ChangePassword(parcel)

        override fun newArray(size: Int): Array<ChangePassword?> = arrayOfNulls(size)
    }
}
