/*
 * Holds a person's or business's compliance details as nullable fields and makes them Parcelable
 * by hand, so they can be passed through Android Parcels. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order as positional
 * constructor arguments. The private helpers at the bottom store nullable Int and Boolean values
 * as a presence flag followed by the value. Adding, removing or reordering a field means changing
 * both sides together.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PersonInfoData(
    val name: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val cuit: String? = null,
    val nationality: Int? = null,
    val declaredActivity: String? = null,
    val isPoliticallyExposedPerson: Boolean? = null,
    val categoryPep: Int? = null,
    val businessName: String? = null,
    val constitutiveContractDate: String? = null,
    val registrationDate: String? = null,
    val registrationNumber: String? = null,
    val isObligedSubject: Boolean? = null,
    val percentage: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonInfoData> = object : Parcelable.Creator<PersonInfoData> {
            // Each read must match the type and position of the corresponding write in
            // writeToParcel, or every later field is shifted.
            override fun createFromParcel(parcel: Parcel): PersonInfoData = PersonInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableBoolean(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableBoolean(),
                parcel.readNullableInt()
            )

            override fun newArray(size: Int): Array<PersonInfoData?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Strings rely on writeString and readString carrying null themselves, while Int and Boolean
     * fields go through the flag helpers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(birthDate)
        parcel.writeString(cuit)
        parcel.writeNullableInt(nationality)
        parcel.writeString(declaredActivity)
        parcel.writeNullableBoolean(isPoliticallyExposedPerson)
        parcel.writeNullableInt(categoryPep)
        parcel.writeString(businessName)
        parcel.writeString(constitutiveContractDate)
        parcel.writeString(registrationDate)
        parcel.writeString(registrationNumber)
        parcel.writeNullableBoolean(isObligedSubject)
        parcel.writeNullableInt(percentage)
    }
}

// Nullable values are written as a presence flag (0 or 1) followed by the value itself.
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // For example, false is written as the pair 1, 0, while null is a single 0.
        writeInt(if (value) 1 else 0)
    }
}

/**
 * The second int is read only when the flag is nonzero, so null takes one int slot and a value
 * takes two.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Any nonzero second int reads as true.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0
