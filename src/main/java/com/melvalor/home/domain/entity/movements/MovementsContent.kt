/*
 * Holds one page of movements plus its paging numbers and flattens it into a Parcel. The list goes
 * first, as a count followed by each item's own record, then the four ints. The creator must read
 * these back in exactly that order.
 */
package com.melvalor.home.domain.entity.movements

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class MovementsContent (
    val movements: List<MovementsData>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This count prefix is what tells the reader how many item records follow; for two
        // movements the parcel holds 2, two MovementsData records, then four ints.
        parcel.writeInt(movements.size)
        for (movement in movements) {
            movement.writeToParcel(parcel, flags)
        }
        // These four writes must keep the order of the four reads in createFromParcel, or the
        // values land in the wrong fields.
        parcel.writeInt(number)
        parcel.writeInt(size)
        parcel.writeInt(totalElements)
        parcel.writeInt(totalPages)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MovementsContent> = MovementsContentCreator()

    }

    class MovementsContentCreator : Parcelable.Creator<MovementsContent> {

        override fun createFromParcel(parcel: Parcel): MovementsContent {
            val count = parcel.readInt()
            val movements = ArrayList<MovementsData>(count)
            var i = 0
            // When count is 0 the loop is skipped and the list is empty, leaving the next read on
            // the number field.
            while (i != count) {
                movements.add(MovementsData.CREATOR.createFromParcel(parcel))
                i++
            }
            // Kotlin evaluates arguments left to right, so the four reads fill number, size,
            // totalElements and totalPages in the order they were written.
            return MovementsContent(
                movements,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<out MovementsContent?> {
            return arrayOfNulls(size)
        }
    }
}
