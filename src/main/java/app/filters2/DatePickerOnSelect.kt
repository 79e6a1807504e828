/*
 * Forwards the value from a Material date picker's positive-button click, unchanged, to the held
 * DayRangeSelectedLambda.
 */
package app.filters2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerOnSelect(private val handler: DayRangeSelectedLambda) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(value: Any?) {
        handler(value)
    }
}
