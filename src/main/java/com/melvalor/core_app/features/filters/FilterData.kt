/*
 * Holds the settings of each filter as a sealed family of immutable data classes, each of which
 * parcels itself by hand. In every subtype, the Parcel constructor must read fields in exactly the
 * order that writeToParcel writes them. Each nullable field is written as an int flag, 0 for
 * absent and 1 for present, followed by the value only when it is present. Lists are written as
 * their size followed by each element, and each element is parceled by its own type's
 * writeToParcel and CREATOR. The title of each subtype is an Int that defaults to an R.string id.
 */
package com.melvalor.core_app.features.filters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.dorvelor.mobile.comercios.R

/**
 * Being sealed, FilterData lets a when over it cover exactly these five subtypes, and each subtype
 * supplies its own CREATOR.
 */
@Keep
sealed class FilterData : Parcelable {

    /**
     * Date range whose two bounds are each optional, so an open-ended range on either side can be
     * stored.
     */
    data class FilterDate(
        val title:Int = R.string.title_filter_payment_date,
        val dateFrom:Long? = null,
        val dateTo:Long? = null
    ):FilterData(){

        /**
         * Reads the title, then a flag and a long for each bound. For example, dateFrom=null and
         * dateTo=5 are read back from the sequence title, 0, 1, 5.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )

        /**
         * Writes title, flag, value, flag, value; the order must match the Parcel constructor
         * above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            if (dateFrom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(dateFrom)
            }

            if (dateTo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(dateTo)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that the Parcelable
         * framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<FilterDate> {
            override fun createFromParcel(parcel: Parcel): FilterDate {
                return FilterDate(parcel)
            }

            override fun newArray(size: Int): Array<FilterDate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Amount range with an optional hint and a flag for the simple, single-input mode.
     */
    data class FilterAmount(
        val title:Int = R.string.text_filter_net_total,
        val hintSimpleInput :Int? = null,
        val isAmountSimple:Boolean = true,
        val amountFrom:Double? = null,
        val amountTo:Double? = null
    ) : FilterData(){
        /**
         * The read order is title, hint flag and int, isAmountSimple as an int, then a flag and a
         * double for each of amountFrom and amountTo.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            if (hintSimpleInput == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hintSimpleInput)
            }
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isAmountSimple) 1 else 0)

            if (amountFrom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(amountFrom)
            }

            if (amountTo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(amountTo)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterAmount> {
            override fun createFromParcel(parcel: Parcel): FilterAmount {
                return FilterAmount(parcel)
            }

            override fun newArray(size: Int): Array<FilterAmount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * itemsList has no default, so callers must always pass a list, even an empty one.
     */
    data class FilterMovementsType(
        val title:Int = R.string.title_filter_movements_type,
        val itemsList:List<ItemMovements>
    ) : FilterData(){
        /**
         * The ArrayList is pre-sized with the read count, and then exactly that many items are
         * created from the parcel in sequence.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            // Size followed by each parceled item
            parcel.readInt().let { size ->
                ArrayList<ItemMovements>(size).apply {
                    repeat(size) { add(ItemMovements.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        /**
         * Each item writes itself inline, so this loop must stay symmetric with
         * ItemMovements.CREATOR.createFromParcel in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            parcel.writeInt(itemsList.size)
            for (item in itemsList) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterMovementsType> {
            override fun createFromParcel(parcel: Parcel): FilterMovementsType {
                return FilterMovementsType(parcel)
            }

            override fun newArray(size: Int): Array<FilterMovementsType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and parcel layout as FilterDate. Being a distinct type with its own
     * default title lets code tell a by-month date filter apart from a plain one.
     */
    data class FilterDateByMonth(
        val title:Int = R.string.title_filter_payment_date_by_month,
        val dateFrom:Long? = null,
        val dateTo:Long? = null
    ):FilterData(){

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            if (dateFrom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(dateFrom)
            }

            if (dateTo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(dateTo)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterDateByMonth> {
            override fun createFromParcel(parcel: Parcel): FilterDateByMonth {
                return FilterDateByMonth(parcel)
            }

            override fun newArray(size: Int): Array<FilterDateByMonth?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the optional selected establishment apart from the full list of choices.
     */
    data class FilterListEstablishment(
        val title:Int = R.string.text_filter_establishment,
        val establishmentSelected:EstablishmentItem? = null,
        val establishmentItem:List<EstablishmentItem>
    ) : FilterData(){

        /**
         * The read order is title, a presence flag with an optional inline EstablishmentItem, and
         * then the size and that many items.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else EstablishmentItem.CREATOR.createFromParcel(parcel) },
            // Size followed by each parceled item
            parcel.readInt().let { size ->
                ArrayList<EstablishmentItem>(size).apply {
                    repeat(size) { add(EstablishmentItem.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        /**
         * The selected item is written inline before the list, so it is parceled as a separate
         * copy rather than as a position in the list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            if (establishmentSelected == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                establishmentSelected.writeToParcel(parcel, flags)
            }
            parcel.writeInt(establishmentItem.size)
            for (item in establishmentItem) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterListEstablishment> {
            override fun createFromParcel(parcel: Parcel): FilterListEstablishment {
                return FilterListEstablishment(parcel)
            }

            override fun newArray(size: Int): Array<FilterListEstablishment?> {
                return arrayOfNulls(size)
            }
        }
    }

}
