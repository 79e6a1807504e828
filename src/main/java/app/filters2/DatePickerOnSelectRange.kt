/*
 * Forwards a Material date picker's confirmed selection, unchanged, to the held
 * MonthRangeSelectedLambda for month-range handling.
 */
package app.filters2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerOnSelectRange(private val handler: MonthRangeSelectedLambda) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(value: Any?) {
        handler(value)
    }
}
