/*
 * Holds a selected bank, rubric and cbu as five mutable strings. They travel through Parcels in a
 * fixed order: bankName, bankCode, rubricName, rubricId, cbu. Three checks report which parts are
 * filled, and cleanData resets all five to empty strings.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BankAndRubricSelectedDetail(
    var bankName: String = "",
    var bankCode: String = "",
    var rubricName: String = "",
    var rubricId: String = "",
    var cbu: String = ""
) : Parcelable {
    /**
     * The reads are positional and must follow the write order in writeToParcel; a null string at
     * any position makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankCode)
        parcel.writeString(rubricName)
        parcel.writeString(rubricId)
        parcel.writeString(cbu)
    }

    /**
     * Infix and does not short-circuit, so both blank checks always run. Values made only of
     * whitespace count as not added.
     */
    fun isBankAdded() = bankCode.isNotBlank() and bankName.isNotBlank()
    fun isRubricAdded() = rubricName.isNotBlank() and rubricId.isNotBlank()
    fun isFullAdded() = bankName.isNotBlank() and
        bankCode.isNotBlank() and
        cbu.isNotBlank() and
        rubricName.isNotBlank() and
        rubricId.isNotBlank()

    fun cleanData() {
        bankName = ""
        bankCode = ""
        cbu = ""
        rubricName = ""
        rubricId = ""
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankAndRubricSelectedDetail> {
        override fun createFromParcel(parcel: Parcel): BankAndRubricSelectedDetail {
            return BankAndRubricSelectedDetail(parcel)
        }

        override fun newArray(size: Int): Array<BankAndRubricSelectedDetail?> {
            return arrayOfNulls(size)
        }
    }
}
