/*
 * Models one entry of a searchable, indexed list and makes it Parcelable by hand. writeToParcel
 * writes the id, the title and the selection flag, and CREATOR reads them back in that same order.
 */
package com.melvalor.core_app.adapters.searchandindex

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ItemDataSearchIndex(
    val id:String,
    val itemTitle:String,
    val flagSelection:Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(itemTitle)
        // The flag is stored as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (flagSelection) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemDataSearchIndex> {
        override fun createFromParcel(parcel: Parcel): ItemDataSearchIndex {
            // Reads must follow the write order. The !! holds because both strings are written
            // from non-null fields.
            return ItemDataSearchIndex(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemDataSearchIndex?> {
            return arrayOfNulls(size)
        }
    }
}
