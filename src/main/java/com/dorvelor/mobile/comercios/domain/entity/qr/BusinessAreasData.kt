/*
 * Carries a business area's name, code and banks, and moves them through an Android Parcel. The
 * writer puts the bank count ahead of the banks, and each bank writes its own fields. The reader
 * rebuilds them in the same order.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BusinessAreasData(
    var businessAreaName: String = "",
    var businessAreaCode: String = "",
    var banks: ArrayList<BanksData> = arrayListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessAreaName)
        parcel.writeString(businessAreaCode)
        // With 2 banks this writes 2, then the first bank's fields, then the second's; the reader
        // loops twice to match.
        parcel.writeInt(banks.size)
        banks.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BusinessAreasData> {
        override fun createFromParcel(parcel: Parcel): BusinessAreasData {
            // The non-null assertions throw if a string reads back as null.
            val businessAreaName = parcel.readString()!!
            val businessAreaCode = parcel.readString()!!
            val brandsSize = parcel.readInt()
            val brandsAux = ArrayList<BanksData>(brandsSize)
            for (i in 0 until brandsSize) {
                with(BanksData.CREATOR.createFromParcel(parcel)) {
                    brandsAux.add(this)
                }
            }
            return BusinessAreasData(
                businessAreaName = businessAreaName,
                businessAreaCode = businessAreaCode,
                banks = brandsAux
            )
        }

        override fun newArray(size: Int): Array<BusinessAreasData?> = arrayOfNulls(size)
    }
}
