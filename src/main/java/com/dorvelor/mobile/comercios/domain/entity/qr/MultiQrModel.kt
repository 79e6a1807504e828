/*
 * Holds a branch, a temporary id and a list of checkouts, and carries them through an Android
 * Parcel. writeToParcel writes the branch, the id, a count and then each checkout as a
 * Serializable. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

data class MultiQrModel(var branch: String = "", var tempId: Int = -1, var checkouts: List<CheckoutModel> = emptyList()):
    Parcelable {
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<CheckoutModel>().apply {
            // The count written just before the checkouts sets how many Serializable reads follow,
            // so it must stay in step with writeToParcel.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as CheckoutModel)
            }
        }
    )

    /**
     * True only while every field keeps its default, as in MultiQrModel().
     */
    fun isEmpty(): Boolean = this.branch.isEmpty() && this.tempId == -1 && this.checkouts.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(branch)
            writeInt(tempId)
            writeInt(checkouts.size)
            checkouts.forEach { writeSerializable(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiQrModel> {
        override fun createFromParcel(parcel: Parcel): MultiQrModel {
            return MultiQrModel(parcel)
        }

        override fun newArray(size: Int): Array<MultiQrModel?> {
            return arrayOfNulls(size)
        }
    }
}
