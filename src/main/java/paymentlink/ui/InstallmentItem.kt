package paymentlink.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Only a marker int is written to the parcel, so item fields are not carried across.
 */
open class InstallmentItem : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    data class ItemInstallmentData(val installmentTitle: String, val installmentValue: Int) :
        InstallmentItem()

    object EmptyInstallmentItem : InstallmentItem()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentItem> = object : Parcelable.Creator<InstallmentItem> {
            override fun createFromParcel(parcel: Parcel): InstallmentItem {
                parcel.readInt()
                // Restoring always yields a plain InstallmentItem, losing the subtype and its
                // fields.
                return InstallmentItem()
            }

            override fun newArray(size: Int): Array<InstallmentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
