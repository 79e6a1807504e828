/*
 * Limits which days a Material date picker allows: a day passes when it is at or before endMillis
 * and, if startMillis is set, at or after it, with both ends inclusive. The bounds go into a
 * Parcel, and CREATOR rebuilds the validator when the picker is restored.
 */
package app.filter.date

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar

class DateRangeValidator(
    private val endMillis: Long,
    private val startMillis: Long? = null
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        return if (startMillis != null) {
            date <= endMillis && startMillis <= date
        } else {
            date <= endMillis
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(endMillis)
        // writeValue allows a null start, and createFromParcel reads the fields back in this same
        // order.
        parcel.writeValue(startMillis)
    }

    companion object {
        /** Reads back what writeToParcel wrote, when the picker's constraints are restored. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateRangeValidator> {
            override fun createFromParcel(parcel: Parcel) =
                DateRangeValidator(parcel.readLong(), parcel.readValue(Long::class.java.classLoader) as Long?)

            override fun newArray(size: Int) = arrayOfNulls<DateRangeValidator>(size)
        }

        fun getCurrentTimeInMillis(): Long = Calendar.getInstance().timeInMillis
    }
}
