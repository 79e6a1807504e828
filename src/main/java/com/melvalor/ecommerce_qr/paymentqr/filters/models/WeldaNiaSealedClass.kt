/*
 * Holds three parcelable filter forms: one choice from a list, several choices from a list, and a
 * date range. Each form has string resource ids for its texts and a WeldaNiaConfigurationData.
 * Each form's writeToParcel writes its fields in a fixed order, and its creator reads them back in
 * exactly that order, so any field that is added or moved must change on both sides together.
 * Nullable values go behind an int flag, lists go as flag, size and items, and the configuration
 * always comes last.
 */
package com.melvalor.ecommerce_qr.paymentqr.filters.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.WeldaNiaConfigurationData

/**
 * Keeps the sealed class and its members from being removed or renamed when the app is shrunk.
 */
@Keep
sealed class WeldaNiaSealedClass : Parcelable {
    /**
     * A single-choice filter: filterItemDataSelected is the chosen item or null, and
     * filterItemDataList holds the options, though nothing here checks that the choice is in the
     * list. The Int fields are string resource ids.
     */
    data class FilterUniSelector(
        val appBarTitle: Int = R.string.qr_filter_default_title,
        val title: Int = R.string.qr_filter_default_title,
        val hint: Int = R.string.qr_filter_default_title,
        val chipValue: Int = R.string.qr_filter_default_chip,
        var filterItemDataSelected: WeldaNiaItemData?,
        var filterItemDataList: List<WeldaNiaItemData>?,
        var configurationData: WeldaNiaConfigurationData = WeldaNiaConfigurationData()
    ) : WeldaNiaSealedClass() {

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the read order in WeldaNiaUniSelectorCreator: four ints, the
         * chosen item, the list, then the configuration.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(appBarTitle)
            out.writeInt(title)
            out.writeInt(hint)
            out.writeInt(chipValue)
            // A 0 flag alone marks null, while a 1 flag is followed by the item's own fields, so
            // the reader can tell absence from an item.
            if (filterItemDataSelected == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                filterItemDataSelected!!.writeToParcel(out, flags)
            }
            // Writes flag, size, then each item. For two items that is 1, 2, item, item, while an
            // empty list writes 1, 0 and stays distinct from null, which writes only 0.
            if (filterItemDataList == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(filterItemDataList!!.size)
                for (data in filterItemDataList!!) {
                    data.writeToParcel(out, flags)
                }
            }
            // configurationData is non-null by type, so the reader can apply !! to what it reads
            // back.
            out.writeParcelable(configurationData, flags)
        }

        class WeldaNiaUniSelectorCreator : Parcelable.Creator<FilterUniSelector> {
            override fun createFromParcel(parcel: Parcel): FilterUniSelector {
                // Arguments are read in the primary constructor's positional order, which matches
                // the write order. The configuration is loaded with this class's class loader, and
                // !! throws if the parcel holds null there.
                return FilterUniSelector(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        // Any non-zero flag counts as present, though the writer only ever writes
                        // 1.
                        WeldaNiaItemData.CREATOR.createFromParcel(parcel)
                    } else null,
                    if (parcel.readInt() != 0) {
                        // This size sets the ArrayList capacity and the loop count, so it must
                        // match the number of items written or every later read goes out of step.
                        val size = parcel.readInt()
                        ArrayList<WeldaNiaItemData>(size).apply {
                            for (index in 0 until size) {
                                add(WeldaNiaItemData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    parcel.readParcelable<WeldaNiaConfigurationData>(FilterUniSelector::class.java.classLoader)!!
                )
            }

            /**
             * Lets the parcel machinery allocate typed arrays, and every slot starts null.
             */
            override fun newArray(size: Int): Array<FilterUniSelector?> {
                return arrayOfNulls<FilterUniSelector>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterUniSelector> = WeldaNiaUniSelectorCreator()
        }
    }

    /**
     * A multi-choice filter: filterItemDataListSelected holds the chosen items and
     * filterItemDataList the options. Only the selection and the configuration can be reassigned.
     */
    data class FilterMultiSelector(
        val appBarTitle: Int = R.string.qr_filter_default_title,
        val title: Int = R.string.qr_filter_default_title,
        val hint: Int = R.string.qr_filter_default_title,
        val chipValue: Int = R.string.qr_filter_default_chip,
        var filterItemDataListSelected: List<WeldaNiaItemData>?,
        val filterItemDataList: List<WeldaNiaItemData>?,
        var configurationData: WeldaNiaConfigurationData = WeldaNiaConfigurationData()
    ) : WeldaNiaSealedClass() {

        /**
         * The QR history's form: the toolbar title, the chip title and the items; a missing hint
         * or chip title takes the default text.
         */
        constructor(
            toolbarTitle: Int,
            title: Int,
            hint: Int?,
            titleChip: Int?,
            selected: List<WeldaNiaItemData>?,
            items: List<WeldaNiaItemData>?,
            data: WeldaNiaConfigurationData
        ) : this(
            toolbarTitle,
            title,
            hint ?: R.string.qr_filter_default_title,
            titleChip ?: R.string.qr_filter_default_chip,
            selected,
            items,
            data
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout as the single-choice form, except that the selection is a list, written as
         * flag, size and items just like the options list.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(appBarTitle)
            out.writeInt(title)
            out.writeInt(hint)
            out.writeInt(chipValue)
            if (filterItemDataListSelected == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(filterItemDataListSelected!!.size)
                for (data in filterItemDataListSelected!!) {
                    data.writeToParcel(out, flags)
                }
            }
            if (filterItemDataList == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(filterItemDataList.size)
                for (data in filterItemDataList) {
                    data.writeToParcel(out, flags)
                }
            }
            out.writeParcelable(configurationData, flags)
        }

        class WeldaNiaMultiSelectorCreator : Parcelable.Creator<FilterMultiSelector> {
            override fun createFromParcel(parcel: Parcel): FilterMultiSelector {
                // Both lists are read with the same flag, size and items pattern, selection first,
                // matching the write order.
                return FilterMultiSelector(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<WeldaNiaItemData>(size).apply {
                            for (index in 0 until size) {
                                add(WeldaNiaItemData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<WeldaNiaItemData>(size).apply {
                            for (index in 0 until size) {
                                add(WeldaNiaItemData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    parcel.readParcelable<WeldaNiaConfigurationData>(FilterMultiSelector::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<FilterMultiSelector?> {
                return arrayOfNulls<FilterMultiSelector>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterMultiSelector> = WeldaNiaMultiSelectorCreator()
        }
    }

    /**
     * A date-range filter with an optional start and end as Long values, an optional display
     * string, and no chip or item list. It writes only three ints before its optional fields.
     */
    data class WeldaNiaDate(
        val appBarTitle: Int = R.string.qr_filter_default_title,
        val title: Int = R.string.qr_filter_default_title,
        val hint: Int = R.string.qr_filter_default_title,
        var dateFrom: Long? = null,
        var dateTo: Long? = null,
        var stringDate: String? = null,
        var configurationData: WeldaNiaConfigurationData = WeldaNiaConfigurationData()
    ) : WeldaNiaSealedClass() {

        /**
         * The QR history's form: a date filter has no chip title nor items, and a missing hint
         * takes the default text.
         */
        constructor(
            data: WeldaNiaConfigurationData,
            toolbarTitle: Int,
            title: Int,
            hint: Int?,
            titleChip: Int?,
            items: List<WeldaNiaItemData>?
        ) : this(
            appBarTitle = toolbarTitle,
            title = title,
            hint = hint ?: R.string.qr_filter_default_title,
            configurationData = data
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each date uses an int flag followed by a long, so dateFrom null and dateTo 5 write 0, 1,
         * 5.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(appBarTitle)
            out.writeInt(title)
            out.writeInt(hint)
            if (dateFrom == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(dateFrom!!)
            }
            if (dateTo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(dateTo!!)
            }
            // writeString accepts null itself, so stringDate needs no flag and readString gives
            // null back.
            out.writeString(stringDate)
            out.writeParcelable(configurationData, flags)
        }

        class WeldaNiaDateCreator : Parcelable.Creator<WeldaNiaDate> {
            override fun createFromParcel(parcel: Parcel): WeldaNiaDate {
                // Reads three ints, the two flagged longs, the string and the configuration,
                // mirroring writeToParcel.
                return WeldaNiaDate(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    parcel.readString(),
                    parcel.readParcelable<WeldaNiaConfigurationData>(WeldaNiaDate::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<WeldaNiaDate?> {
                return arrayOfNulls<WeldaNiaDate>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WeldaNiaDate> = WeldaNiaDateCreator()
        }

    }
}
