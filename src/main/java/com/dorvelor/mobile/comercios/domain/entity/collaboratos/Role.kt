/*
 * Collaborator roles, each carrying a display label in type. Parcelling writes the constant name,
 * not the label, so OPERATOR travels as "OPERATOR" and CREATOR restores it with valueOf.
 */
package com.dorvelor.mobile.comercios.domain.entity.collaboratos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class Role(val type: String) : Parcelable {
    OPERATOR("Operador"), ADMINISTRATOR("Administrador"), NONE("none");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Role?> = arrayOfNulls(size)
    }
}
