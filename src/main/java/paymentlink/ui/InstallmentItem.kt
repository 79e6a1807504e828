/*
 * Makes installment rows parcelable through one shared format: writeToParcel tags each instance
 * with a subtype marker, and CREATOR reads that marker back to rebuild the matching subtype. The
 * read order in createFromParcel must mirror the write order, so adding a field or a subtype means
 * changing both places together.
 */
package paymentlink.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * A marker int identifying the subtype is written to the parcel, followed by the item fields.
 */
open class InstallmentItem : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(out: Parcel, flags: Int) {
        when (this) {
            is ItemInstallmentData -> {
                // Marker 2 is followed by the title and then the value, and createFromParcel reads
                // them back in that same order.
                out.writeInt(2)
                out.writeString(installmentTitle)
                out.writeInt(installmentValue)
            }
            is EmptyInstallmentItem -> out.writeInt(3)
            else -> out.writeInt(1)
        }
    }

    data class ItemInstallmentData(val installmentTitle: String, val installmentValue: Int) :
        InstallmentItem()

    object EmptyInstallmentItem : InstallmentItem()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentItem> = object : Parcelable.Creator<InstallmentItem> {
            override fun createFromParcel(parcel: Parcel): InstallmentItem {
                // Restoring yields the subtype identified by the marker, with its fields.
                return when (parcel.readInt()) {
                    2 -> ItemInstallmentData(parcel.readString().orEmpty(), parcel.readInt())
                    // Returns the single object instance, so identity checks against
                    // EmptyInstallmentItem still hold after restoring.
                    3 -> EmptyInstallmentItem
                    else -> InstallmentItem()
                }
            }

            override fun newArray(size: Int): Array<InstallmentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
