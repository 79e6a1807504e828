/*
 * Holds a list of dependent ints, a dependency type, optional comparison text and two nullable
 * flags, and converts them to and from an Android Parcel. The Parcel constructor must read the
 * values in exactly the order writeToParcel writes them, or every later field is misread.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcel
import android.os.Parcelable

data class DependencyWeldaNiaData(
    val dependents: List<Int>? = null,
    val typeOfDependency: TypeOfDependencyWeldaNia = TypeOfDependencyWeldaNia.SELECTION_DEPENDENCY,
    val comparisonText: String? = null,
    var isDisable: Boolean? = false,
    var isAllOption: Boolean? = false
) : Parcelable {
    /**
     * A filter that starts enabled (dependencyToAccess true) or disabled until the filter it
     * depends on allows it.
     */
    constructor(dependencyToAccess: Boolean) : this(isDisable = !dependencyToAccess)

    /**
     * Reads back in writeToParcel order. Each nullable value starts with an int flag, where 0
     * means null and anything else means the value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { parcel.readInt() } },
        TypeOfDependencyWeldaNia.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the list size and its items
        if (dependents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dependents.size)
            dependents.forEach { parcel.writeInt(it) }
        }
        parcel.writeString(typeOfDependency.name)
        parcel.writeString(comparisonText)
        // A nullable Boolean takes one or two ints: null writes only 0, true writes 1 then 1, and
        // false writes 1 then 0.
        parcel.writeInt(isDisable.let { if (it == null) 0 else 1 })
        isDisable?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isAllOption.let { if (it == null) 0 else 1 })
        isAllOption?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DependencyWeldaNiaData> {
        override fun createFromParcel(parcel: Parcel): DependencyWeldaNiaData {
            return DependencyWeldaNiaData(parcel)
        }

        override fun newArray(size: Int): Array<DependencyWeldaNiaData?> {
            return arrayOfNulls(size)
        }
    }
}
