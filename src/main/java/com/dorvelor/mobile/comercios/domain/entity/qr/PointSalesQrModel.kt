/*
 * Holds a branch, a temp id and a list of checkouts so they can be passed through Android as a
 * Parcelable. The default values mark an empty model, and isEmpty checks for them. writeToParcel
 * and CREATOR must write and read the fields in the same order.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

data class PointSalesQrModel(
    var branch: String = BRANCH_EMPTY,
    var tempId: Int = TEMP_ID_EMPTY,
    var checkouts: List<CheckoutModel> = emptyList()
) : Parcelable {

    /**
     * True only when all three fields still hold their defaults, so a blank branch with tempId 5
     * is not empty.
     */
    fun isEmpty(): Boolean {
        return branch.isEmpty() && tempId == TEMP_ID_EMPTY && checkouts.isEmpty()
    }

    companion object {
        const val TEMP_ID_EMPTY = -1
        const val BRANCH_EMPTY = ""

        @JvmField
        val CREATOR: Parcelable.Creator<PointSalesQrModel> = object : Parcelable.Creator<PointSalesQrModel> {
            override fun createFromParcel(source: Parcel): PointSalesQrModel {
                val branch = source.readString()!!
                val tempId = source.readInt()
                
                // The count written by writeToParcel tells how many checkouts to read back.
                val checkoutsSize = source.readInt()
                val checkouts = List(checkoutsSize) {
                    source.readSerializable() as CheckoutModel
                }

                return PointSalesQrModel(branch, tempId, checkouts)
            }

            override fun newArray(size: Int): Array<PointSalesQrModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(branch)
            writeInt(tempId)
            writeInt(checkouts.size)
            checkouts.forEach { writeSerializable(it) }
        }
    }

}
