/*
 * Carries a cbu string and a list of BrandsQrData through Android Parcels. writeToParcel writes
 * the cbu, then the brand count, then each brand in list order, and the Parcel constructor reads
 * them back in exactly that order. BanksData nests these objects inside its accounts list.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccountsData(
    var cbu: String = "",
    var brands: ArrayList<BrandsQrData> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        cbu = parcel.readString()!!,
        brands = parcel.readInt().let { size ->
            ArrayList<BrandsQrData>(size).apply {
                // Reads one brand per count, so a stored size of 2 means exactly two
                // createFromParcel calls on the same parcel.
                repeat(size) { add(BrandsQrData.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cbu)
        parcel.writeInt(brands.size)
        for (brand in brands) {
            brand.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountsData> {
        override fun createFromParcel(parcel: Parcel): AccountsData {
            return AccountsData(parcel)
        }

        override fun newArray(size: Int): Array<AccountsData?> {
            return arrayOfNulls(size)
        }
    }
}
