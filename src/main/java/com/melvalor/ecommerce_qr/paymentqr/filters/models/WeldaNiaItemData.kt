/*
 * Holds one selectable filter option and implements Parcelable by hand, so lists of options can
 * travel in navigation args and result bundles.
 */
package com.melvalor.ecommerce_qr.paymentqr.filters.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WeldaNiaItemData(
    val id: String? = null,
    val text: String? = null,
    val hintText: String? = null,
    val img: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Fields are written in a fixed order, and createFromParcel must read them back in the same
     * order; the boolean is written as an int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(hintText)
        parcel.writeString(img)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeldaNiaItemData> {
            override fun createFromParcel(parcel: Parcel): WeldaNiaItemData {
                // Reads the strings in write order; any nonzero int restores isSelected as true.
                return WeldaNiaItemData(
                    id = parcel.readString(),
                    text = parcel.readString(),
                    hintText = parcel.readString(),
                    img = parcel.readString(),
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WeldaNiaItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
