/*
 * Carries one collaborator's profile across Android component or process boundaries by flattening
 * it into a Parcel and rebuilding it from one. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. Role and Permission serialize themselves by constant name,
 * and because both may be null, each is guarded by an int flag.
 */
package com.dorvelor.mobile.comercios.domain.entity.collaboratos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class CollaboratorsData(
    val collaboratorId: String = "",
    val name: String = "",
    val mail: String = "",
    val countEstablishments: Int = 0,
    val lastLogin: Long = 0L,
    val state: CollaboratorState = CollaboratorState.NONE,
    val role: Role? = null,
    val permission: Permission? = null,
    val establishment: List<String> = emptyList(),
    val temporalId: String = ""
) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The !! reads hold because every
     * string property is non-null, and the establishment list is always written with
     * writeStringList, even when it is empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcelableCreator<CollaboratorState>().createFromParcel(parcel),
        // Nullable enums are preceded by a presence flag
        if (parcel.readInt() == 0) null else Role.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Permission.CREATOR.createFromParcel(parcel) else null,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collaboratorId)
        parcel.writeString(name)
        parcel.writeString(mail)
        parcel.writeInt(countEstablishments)
        parcel.writeLong(lastLogin)
        state.writeToParcel(parcel, flags)
        // Writes 0 for null, or 1 followed by the constant name: ADMINISTRATOR writes 1 and then
        // "ADMINISTRATOR". The constructor reads this flag before deciding whether to call
        // Role.CREATOR.
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            role.writeToParcel(parcel, flags)
        }
        if (permission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            permission.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(establishment)
        parcel.writeString(temporalId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CollaboratorsData> {
        override fun createFromParcel(parcel: Parcel): CollaboratorsData = CollaboratorsData(parcel)

        override fun newArray(size: Int): Array<CollaboratorsData?> = arrayOfNulls(size)
    }

}
