package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel field order is fixed: name, queryBy, three booleans as 0/1 ints, then the optional
 * dependency; createFromParcel reads in the same order.
 */
data class WeldaNiaConfigurationData(
    var queryName:             String? = null,
    val queryBy:               Int     = queryById,
    val isShowId:              Boolean = false,
    val isShowSearch:          Boolean = false,
    val isAllOption          : Boolean = false,
    val dependencyData       : DependencyWeldaNiaData? = null
) : Parcelable {

    /**
     * The QR history's form: isNumeric and isMultiSelection are already told by the filter's type
     * and queryBy, so only the query name, queryBy and the dependency are kept.
     */
    constructor(
        queryName: String?,
        queryBy: Int = queryById,
        isNumeric: Boolean = false,
        isMultiSelection: Boolean,
        dependency: DependencyWeldaNiaData? = null
    ) : this(queryName = queryName, queryBy = queryBy, dependencyData = dependency)

    /**
     * Any field added here must be read back at the same position in Creator, or every later field
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queryName)
        parcel.writeInt(queryBy)
        parcel.writeInt(if (isShowId) 1 else 0)
        parcel.writeInt(if (isShowSearch) 1 else 0)
        parcel.writeInt(if (isAllOption) 1 else 0)
        // A leading 0/1 flag marks whether the dependency data follows
        if (dependencyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes inline rather than via writeParcelable, so the reader calls
            // DependencyWeldaNiaData.CREATOR directly after the flag.
            dependencyData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WeldaNiaConfigurationData> {
        override fun createFromParcel(parcel: Parcel): WeldaNiaConfigurationData {
            return WeldaNiaConfigurationData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { exists ->
                    if (exists == 0) null else DependencyWeldaNiaData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<WeldaNiaConfigurationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeldaNiaConfigurationData> = Creator()
    }
}

/**
 * Values for queryBy; queryById is the default when none is given.
 */
const val queryById = 0
const val queryByText = 1
