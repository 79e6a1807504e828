/*
 * Builds the Material range date picker for the filter screens: a DateRangeHeaderProvider supplies
 * a fixed title and "MMM dd" dates, an optional pair preselects the range, and a
 * DateRangeValidator limits which days can be picked. Both overloads end in the same builder.
 */
package app.filter.date

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.dorvelor.mobile.comercios.R
import androidx.core.util.Pair

object FilterDatePickerFactory {

    /**
     * Lets callers written as `FilterDatePickerFactory()` reach this object.
     */
    operator fun invoke() = this

    /**
     * The same picker, named as the filter events carry it: startDate..endDate is the default
     * selection and paramStartDate..paramEndDate the range the user can pick from.
     */
    fun buildFilterDatePicker(
        startDate: Long,
        endDate: Long,
        paramStartDate: Long,
        paramEndDate: Long,
    ): MaterialDatePicker<Pair<Long, Long>> = buildFilterDatePicker(
        defaultStartTimeInMillis = startDate,
        defaultEndTimeInMillis = endDate,
        selectionStartMillis = paramStartDate,
        selectionEndMillis = paramEndDate
    )

    fun buildFilterDatePicker(
        defaultStartTimeInMillis: Long? = null,
        defaultEndTimeInMillis: Long? = null,
        selectionStartMillis: Long? = null,
        selectionEndMillis: Long? = null,
    ) : MaterialDatePicker<Pair<Long, Long>> {

        val builder: MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.customDatePicker(
            DateRangeHeaderProvider(
                headerTitleRes = R.string.title_filter_dialog_date,
                datePattern = "MMM dd"
            )
        ).apply {
            setTitleText(R.string.title_filter_dialog_date)

            // The range is preselected only when both ends are given; one end alone is ignored
            // here.
            if (defaultStartTimeInMillis != null && defaultEndTimeInMillis != null) {
                setSelection(Pair(defaultStartTimeInMillis, defaultEndTimeInMillis))
            }

            val constraintsBuilder: CalendarConstraints.Builder = CalendarConstraints.Builder().apply {

                // The calendar opens at the month of the default start when one is given.
                if (defaultStartTimeInMillis != null) {
                    setOpenAt(defaultStartTimeInMillis)
                }

                // An end bound turns on the given window, and startMillis may be null so that only
                // the end limits it; without an end bound, any day after the current moment is
                // rejected, whatever selectionStartMillis holds.
                if (selectionEndMillis != null) {
                    setValidator(DateRangeValidator(
                        endMillis = selectionEndMillis,
                        startMillis = selectionStartMillis
                    ))
                } else {
                    setValidator(DateRangeValidator(DateRangeValidator.getCurrentTimeInMillis()))
                }
            }
            // Constraints must be set before builder.build(), which reads them.
            setCalendarConstraints(constraintsBuilder.build())
        }
        // Each call returns a new picker; nothing is cached in this object.
        return builder.build()
    }
}
