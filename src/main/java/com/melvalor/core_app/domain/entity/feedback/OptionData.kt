/*
 * Describes one answer option, including a user-editable comment and selection state. It moves
 * through a Parcel as a fixed sequence of ints and strings that the creator reads back in exactly
 * the written order.
 */
package com.melvalor.core_app.domain.entity.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OptionData(
    val idOption: Int = 0,
    val description: String = "",
    val rate: Int = -999,
    val imageOnUrl: String = "",
    val imageOffUrl: String = "",
    var comment: String? = "",
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idOption)
        parcel.writeString(description)
        parcel.writeInt(rate)
        parcel.writeString(imageOnUrl)
        parcel.writeString(imageOffUrl)
        // comment is the only nullable string here, so it is read without !!, while the reads of
        // the other strings assert non-null.
        parcel.writeString(comment)
        // Selection is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OptionData> {
        override fun createFromParcel(parcel: Parcel): OptionData {
            return OptionData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OptionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionData> = Creator()
    }
}
