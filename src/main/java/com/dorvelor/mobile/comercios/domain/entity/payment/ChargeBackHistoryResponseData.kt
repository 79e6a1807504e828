/*
 * Carries one page of chargeback history, with its paging counters, as a Parcelable. Writing emits
 * a presence flag for the list, then its count and each item through ChargeBackData's own
 * writeToParcel, then the four counters. CREATOR reads in that exact order and hands each item to
 * ChargeBackData.CREATOR.
 */
package com.dorvelor.mobile.comercios.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ChargeBackHistoryResponseData (
    val content: List<ChargeBackData>?,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeBackHistoryResponseData> = object : Parcelable.Creator<ChargeBackHistoryResponseData> {

            override fun createFromParcel(source: Parcel): ChargeBackHistoryResponseData {
                // A leading 0 marks a null list; otherwise the item count and the items follow
                val content: ArrayList<ChargeBackData>?
                if (source.readInt() == 0) {
                    content = null
                } else {
                    val count = source.readInt()
                    content = ArrayList(count)
                    repeat(count) {
                        content.add(ChargeBackData.CREATOR.createFromParcel(source))
                    }
                }
                // The four ints are read after the list, in the same number, size, totalElements,
                // totalPages order they were written.
                return ChargeBackHistoryResponseData(content, source.readInt(), source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<ChargeBackHistoryResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Copies the property into a local so the null check smart-casts it for the loop below.
        val content = content
        if (content == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not as null.
            writeInt(content.size)
            for (data in content) {
                data.writeToParcel(this, flags)
            }
        }
        writeInt(number)
        writeInt(size)
        writeInt(totalElements)
        writeInt(totalPages)
    }

    override fun describeContents() = 0
}
