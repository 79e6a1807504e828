/*
 * Two access levels that parcel themselves by constant name, so renaming a constant makes parcels
 * written earlier fail in valueOf. The access string itself is never written.
 */
package com.dorvelor.mobile.comercios.domain.entity.collaboratos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class Permission(val access: String) : Parcelable {
    SALES("SALES"), ALL("ALL");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Permission?> = arrayOfNulls(size)
    }
}
