/*
 * Holds one page of QR online records plus its paging counters, and moves it between Android
 * components through hand-written Parcel code. writeToParcel and Creator.createFromParcel must
 * keep the same order: element count, each element, then number, size, totalElements and
 * totalPages.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QrOnlineHistoryData(
    val content: List<QrOnlineData>,
    val number: Int = 0,
    val size: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Element count first, then each element without a null marker
        parcel.writeInt(content.size)
        content.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(number)
        parcel.writeInt(size)
        parcel.writeInt(totalElements)
        parcel.writeInt(totalPages)
    }

    class Creator : Parcelable.Creator<QrOnlineHistoryData> {
        override fun createFromParcel(parcel: Parcel): QrOnlineHistoryData {
            val count = parcel.readInt()
            val list = ArrayList<QrOnlineData>(count)
            // Reads exactly count elements before the four Ints. Each read must use up just what
            // QrOnlineData.writeToParcel wrote, or the paging counters come from the wrong offset.
            repeat(count) { list.add(QrOnlineData.CREATOR.createFromParcel(parcel)) }
            return QrOnlineHistoryData(
                list,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QrOnlineHistoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QrOnlineHistoryData> = Creator()
    }
}
