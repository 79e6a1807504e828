/*
 * Holds an id and name pair that Android can pass between components through a Parcel, where
 * CREATOR rebuilds it by reading the strings back.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QrFilterdData(
    var id: String = "",
    var name: String = ""
) : Parcelable {
    fun isEmpty() : Boolean{
        // True only when both id and name are empty, so a value with just one of them filled
        // counts as non-empty.
        return id.isEmpty() and name.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrFilterdData> {
        override fun createFromParcel(parcel: Parcel): QrFilterdData {
            // Reads id then name, matching the order writeToParcel wrote them.
            return QrFilterdData(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrFilterdData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrFilterdData> = Creator()
    }
}
