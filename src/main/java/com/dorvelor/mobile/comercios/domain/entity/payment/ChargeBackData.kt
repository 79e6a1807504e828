/*
 * Carries one chargeback record between Android components as a Parcelable. writeToParcel writes
 * the twelve fields in declaration order, and the CREATOR reads them back in that same order, so
 * both sides must change together.
 */
package com.dorvelor.mobile.comercios.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChargeBackData (
    val establishment_id: String,
    val movementDate: String,
    val creationDate: String,
    val code: String,
    val description: String,
    val amount: Double,
    val cardNumber: String,
    val microfilm: String,
    val ticketNumber: String,
    val authorizationNumber: String,
    val type: ChargeBackType,
    val debitDate: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeBackData> = object : Parcelable.Creator<ChargeBackData> {

            override fun createFromParcel(source: Parcel): ChargeBackData {
                // Reads by position: amount is the sixth value and uses readDouble, and the type
                // is rebuilt from its stored name through valueOf, which throws
                // IllegalArgumentException for a name with no matching constant.
                return ChargeBackData(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readDouble(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, ChargeBackType.valueOf(source.readString()!!), source.readString()!!)
            }

            override fun newArray(size: Int): Array<ChargeBackData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(establishment_id)
        writeString(movementDate)
        writeString(creationDate)
        writeString(code)
        writeString(description)
        writeDouble(amount)
        writeString(cardNumber)
        writeString(microfilm)
        writeString(ticketNumber)
        writeString(authorizationNumber)
        // Stores the constant's name rather than its value, so createFromParcel can restore it
        // with valueOf.
        writeString(type.name)
        writeString(debitDate)
    }

    override fun describeContents() = 0
}
