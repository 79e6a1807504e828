/*
 * Lists the device kinds, each with a display text, and makes them Parcelable by writing only the
 * constant's name, which CREATOR maps back to the same constant.
 */
package com.melvalor.ecommerce_customer_service.domain.entity.paper_input

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class DevicesType(val text: String) : Parcelable {
    SMART("SMART"),
    CLASIC("CLASICA"),
    NONE("NONE");

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes name rather than text, because valueOf matches names only and CLASIC's text
        // "CLASICA" would throw on read.
        out.writeString(this.name);
    }

    companion object CREATOR : Parcelable.Creator<DevicesType> {
        override fun createFromParcel(parcel: Parcel): DevicesType {
            return valueOf(parcel.readString()!!);
        }

        override fun newArray(size: Int): Array<DevicesType?> {
            return arrayOfNulls(size);
        }
    }
}
