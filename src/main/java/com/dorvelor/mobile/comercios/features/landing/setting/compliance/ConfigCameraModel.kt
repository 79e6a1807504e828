/*
 * Carries a camera screen's title, optional body text and document flag as a hand-written
 * Parcelable. The fields are written and read in the same order: title, body, flag. The boolean is
 * stored as an int, and any nonzero value reads back as true.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConfigCameraModel(
    val title: String,
    var body: String? = null,
    val isDocument: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(if (isDocument) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigCameraModel> {
            // The title is read with a non-null assertion, so a parcel holding a null title throws
            // here.
            override fun createFromParcel(parcel: Parcel): ConfigCameraModel = ConfigCameraModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<ConfigCameraModel?> = arrayOfNulls(size)
        }
    }
}
