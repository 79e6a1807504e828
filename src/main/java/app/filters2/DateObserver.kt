/*
 * Behaves like the month version, except that the initial range is read from selectedDateRange and
 * confirmation goes to DayRangeSelectedLambda. Content that is not a FilterEvent throws on the
 * cast, and null content is ignored.
 */
package app.filters2

import app.filter.date.FilterDatePickerFactory
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Opens the date range picker or writes the chosen dates, depending on the received event.
 *
 * @see LiveDataEvent
 */
class DateObserver(private val fragments: FilterFragments): (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {

        val content: FilterEvent? = event.getContent() as FilterEvent?

        content?.let {
            when (content) {
                is FilterEvent.SetupDate -> {
                    // Each SetupDate builds a new picker through a new factory, so a reopened
                    // picker starts from the last confirmed range if one was stored, or else from
                    // the event's dates.
                    val datePicker = FilterDatePickerFactory().buildFilterDatePicker(
                            startDate = fragments.selectedDateRange?.first ?: content.startDate,
                            endDate = fragments.selectedDateRange?.second ?: content.endDate,
                            paramStartDate = content.minDate,
                            paramEndDate = content.maxDate
                    )
                    // The picker is assigned to fragments before show and before the listener is
                    // added, so both calls work on the stored instance.
                    fragments.datePicker = datePicker
                    fragments.datePicker.show(fragments.parentFragmentManager, "date picker")

                    val rangeSelectedLambda = DayRangeSelectedLambda(fragments)
                    fragments.datePicker.addOnPositiveButtonClickListener(rangeSelectedLambda)
                }

                is FilterEvent.UpdateFieldDate -> {
                    // Writes the formatted dates from the event and then calls enableApplyButton.
                    fragments.binding.tiFilterDate.setText(content.dateCompleted)
                    fragments.enableApplyButton()
                }
            }
        }
    }
}
