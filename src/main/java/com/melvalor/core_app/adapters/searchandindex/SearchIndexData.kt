/*
 * Bundles a titled list of ItemDataSearchIndex entries with display options and parcels it by
 * hand. writeToParcel writes the title, the list length and each item through the item's own
 * writeToParcel, then the request code, four flags as 1 or 0 ints and the colour.
 * CREATOR.createFromParcel reads the same fields in the same order, so a change to one side must
 * be mirrored in the other.
 */
package com.melvalor.core_app.adapters.searchandindex

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dorvelor.mobile.comercios.R
import java.util.ArrayList

@Keep
data class SearchIndexData(
    val title:Int,
    val itemDataList:MutableList<ItemDataSearchIndex>,
    val requestCode:Int = 0,
    val hasIndexSearch:Boolean = true,
    val hasSearchItem:Boolean = true,
    val hasHeader: Boolean = true,
    val isListSorted: Boolean = true,
    val colorTextIndex: Int = R.color.neutral_text
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        // The list is written as its size followed by each item.
        parcel.writeInt(itemDataList.size)
        for (item in itemDataList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(requestCode)
        parcel.writeInt(if (hasIndexSearch) 1 else 0)
        parcel.writeInt(if (hasSearchItem) 1 else 0)
        parcel.writeInt(if (hasHeader) 1 else 0)
        parcel.writeInt(if (isListSorted) 1 else 0)
        parcel.writeInt(colorTextIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchIndexData> {
        override fun createFromParcel(parcel: Parcel): SearchIndexData {
            val title = parcel.readInt()
            val size = parcel.readInt()
            val itemDataList = ArrayList<ItemDataSearchIndex>(size)
            var index = 0
            // Exactly size items are read. An empty list gives size 0 and skips the loop; size 3
            // reads three items before the request code.
            while (index != size) {
                itemDataList.add(ItemDataSearchIndex.CREATOR.createFromParcel(parcel))
                index++
            }
            return SearchIndexData(
                title,
                itemDataList,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchIndexData?> {
            return arrayOfNulls(size)
        }
    }
}
