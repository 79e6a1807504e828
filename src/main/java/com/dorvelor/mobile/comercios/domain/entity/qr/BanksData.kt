/*
 * Carries a bank name, bank code and a list of AccountsData through Parcels. It writes the two
 * strings, then the account count, then each account, which in turn writes its own brands. Reading
 * mirrors that order, so the whole nested structure is rebuilt from one parcel.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BanksData(
    var bankName: String = "",
    var bankCode: String = "",
    var accounts: ArrayList<AccountsData> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        bankName = parcel.readString()!!,
        bankCode = parcel.readString()!!,
        accounts = parcel.readInt().let { size ->
            ArrayList<AccountsData>(size).apply {
                // Each AccountsData read consumes its own cbu, brand count and brands before the
                // next account begins.
                repeat(size) { add(AccountsData.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankCode)
        parcel.writeInt(accounts.size)
        for (account in accounts) {
            account.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BanksData> {
        override fun createFromParcel(parcel: Parcel): BanksData {
            return BanksData(parcel)
        }

        override fun newArray(size: Int): Array<BanksData?> {
            return arrayOfNulls(size)
        }
    }
}
