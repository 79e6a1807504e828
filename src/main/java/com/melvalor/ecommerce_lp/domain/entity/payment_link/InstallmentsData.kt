/*
 * Holds one installment option as a display name and an integer value, and is the innermost leaf
 * of the parcelled brand, method and establishment tree.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class InstallmentsData(
    val name : String,
    val value : Int
) : Parcelable {

    /**
     * Reads the string before the int, the same order writeToParcel uses; the non-null assertion
     * throws if the parcel holds a null string there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeInt(value)
        }
    }

    class Creator : Parcelable.Creator<InstallmentsData> {
        override fun createFromParcel(parcel: Parcel): InstallmentsData {
            return InstallmentsData(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentsData> = Creator()
    }

}
