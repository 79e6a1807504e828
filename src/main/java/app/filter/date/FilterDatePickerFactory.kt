package app.filter.date

import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.s_2
import com.dorvelor.mobile.comercios.R
import k1.b_2

/**
 * Builds the date-range picker for the filter dialog, using the same title resource for the header
 * and the picker.
 */
object FilterDatePickerFactory {

    fun buildFilterDatePicker(
        defaultStartTimeInMillis: Long? = null,
        defaultEndTimeInMillis: Long? = null,
        selectionStartMillis: Long? = null,
        selectionEndMillis: Long? = null,
    ) : s_2<b_2<Long, Long>> {

        // The "MMM dd" pattern shows month and day only, keeping the header short.
        val builder: s_2.d_2<b_2<Long, Long>> = s_2.d_2(
            DateRangeHeaderProvider(
                headerTitleRes = R.string.title_filter_dialog_date,
                datePattern = "MMM dd"
            )
        ).apply {
            this.c = R.string.title_filter_dialog_date

            // A default selection is set only when both ends are given; a lone start still sets
            // the opening month below.
            if (defaultStartTimeInMillis != null && defaultEndTimeInMillis != null) {
                this.d = b_2(defaultStartTimeInMillis, defaultEndTimeInMillis)
            }

            val constraintsBuilder: a_2.b_2 = a_2.b_2().apply {

                if (defaultStartTimeInMillis != null) {
                    this.c = defaultStartTimeInMillis
                }

                // Without an explicit end, dates after the moment the picker is built cannot be
                // picked.
                if (selectionEndMillis != null) {
                    this.d = DateRangeValidator(
                        endMillis = selectionEndMillis,
                        startMillis = selectionStartMillis
                    )
                } else {
                    this.d = DateRangeValidator(DateRangeValidator.getCurrentTimeInMillis())
                }
            }
            // Constraints must be built before builder.a(), which reads this.b.
            this.b = constraintsBuilder.a()
        }
        return builder.a()
    }
}
