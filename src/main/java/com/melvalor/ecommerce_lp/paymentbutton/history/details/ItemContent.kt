/*
 * Carries one page of payment history and its paging counters between Android components as a
 * Parcelable. writeToParcel writes the list count, each item, then the four integers, and the
 * nested creator reads them back in exactly that order, so any field change must be made in both.
 */
package com.melvalor.ecommerce_lp.paymentbutton.history.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData

@Keep
data class ItemContent(
    val paymentHistory: List<PaymentHistoryData>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The list size is written first so the creator knows how many items to read back
            writeInt(paymentHistory.size)
            paymentHistory.forEach {
                writeParcelable(it, flags)
            }
            writeInt(number)
            writeInt(size)
            writeInt(totalElements)
            writeInt(totalPages)
        }
    }

    class ItemContentCreator : Parcelable.Creator<ItemContent> {
        override fun createFromParcel(parcel: Parcel): ItemContent {
            val paymentSize = parcel.readInt()
            val paymentList = ArrayList<PaymentHistoryData?>(paymentSize)
            repeat(paymentSize) {
                // Items are read with this class's class loader so the parcel can rebuild
                // PaymentHistoryData instances.
                paymentList.add(parcel.readParcelable<PaymentHistoryData>(ItemContent::class.java.classLoader))
            }

            val number = parcel.readInt()
            val size = parcel.readInt()
            val totalElements = parcel.readInt()
            val totalPages = parcel.readInt()

            // The list is typed nullable because readParcelable returns a nullable value, and the
            // cast does not check the elements.
            @Suppress("UNCHECKED_CAST")
            return ItemContent(
                paymentList as List<PaymentHistoryData>,
                number,
                size,
                totalElements,
                totalPages
            )
        }

        override fun newArray(size: Int): Array<ItemContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static field named CREATOR, which this named companion supplies by
     * delegating to the creator.
     */
    companion object CREATOR : Parcelable.Creator<ItemContent> by ItemContentCreator()
}
