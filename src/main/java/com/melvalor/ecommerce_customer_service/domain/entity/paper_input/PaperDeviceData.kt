/*
 * Holds one paper device's id, type, address, rolls, and contact and business details. It is
 * Parcelable: writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * positionally in that same order.
 */
package com.melvalor.ecommerce_customer_service.domain.entity.paper_input

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaperDeviceData(
        val id: String,
        val type: DevicesType,
        val address: String = "",
        val rolls: List<String> = listOf(),
        val lastName: String,
        val city: String,
        val postalCode: String,
        val email: String,
        val businessHours: String,
        val contactSchedule: String,
        val firstName: String,
        val province: String,
        val businessName: String,
        val phoneNumber: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so this order must match createFromParcel exactly. Adding,
     * removing or reordering a field on one side only would shift every later value into the wrong
     * property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id);
        // Delegates to DevicesType, which writes a single string holding its constant name.
        this.type.writeToParcel(out, flags);
        out.writeString(address);
        // Written as a length-prefixed string list, which createStringArrayList reads back below.
        out.writeStringList(rolls);
        out.writeString(lastName);
        out.writeString(city);
        out.writeString(postalCode);
        out.writeString(email);
        out.writeString(businessHours);
        out.writeString(contactSchedule);
        out.writeString(firstName);
        out.writeString(province);
        out.writeString(businessName);
        out.writeString(phoneNumber);
    }

    companion object CREATOR : Parcelable.Creator<PaperDeviceData> {
        /**
         * Arguments follow writeToParcel's order. Each readString()!! throws NullPointerException
         * if the parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel): PaperDeviceData {
            return PaperDeviceData(
                    parcel.readString()!!,
                    DevicesType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaperDeviceData?> {
            return arrayOfNulls(size)
        }
    }
}
