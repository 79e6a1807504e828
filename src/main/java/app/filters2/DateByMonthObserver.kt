/*
 * Opens the month-range date picker or writes the completed date text, depending on the
 * FilterEvent received. A SetupDate event builds a picker that starts from the range the user
 * chose before, if there is one, and otherwise from the event's dates. The picker is stored on
 * fragments, shown, and given MonthRangeSelectedLambda to handle confirmation. An UpdateFieldDate
 * event fills the shared date field and calls enableApplyButton.
 */
package app.filters2

import app.filter.date.FilterDatePickerFactory
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent

class DateByMonthObserver(private val fragments: FilterFragments): (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {

        val content: FilterEvent? = event.getContent() as FilterEvent?

        content?.let {
            when (content) {
                is FilterEvent.SetupDate -> {
                    // The picker is bounded by the event's minDate and maxDate; only the initial
                    // selection falls back from selectedDateByMonthRange to the event's dates.
                    val datePicker = FilterDatePickerFactory().buildFilterDatePicker(
                        startDate = fragments.selectedDateByMonthRange?.first ?: content.startDate,
                        endDate = fragments.selectedDateByMonthRange?.second ?: content.endDate,
                        paramStartDate = content.minDate,
                        paramEndDate = content.maxDate
                    )
                    fragments.datePicker = datePicker
                    fragments.datePicker.show(fragments.parentFragmentManager, "date picker")
                    // The confirm listener is added after show, to the same picker instance stored
                    // on fragments.
                    fragments.datePicker.addOnPositiveButtonClickListener(MonthRangeSelectedLambda(fragments))
                }

                is FilterEvent.UpdateFieldDate -> {
                    // This writes to tiFilterDate, the same field that DateObserver fills.
                    fragments.binding.tiFilterDate.setText(content.dateCompleted)
                    fragments.enableApplyButton()
                }
            }
        }

    }
}
