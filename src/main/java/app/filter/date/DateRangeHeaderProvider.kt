/*
 * Builds the header text of a Material range date picker. The class extends the library's range
 * selector, keeps its selection handling and replaces only the display string, formatting the
 * chosen days through DateUtils2 with the pattern it is given.
 */
package app.filter.date

import android.annotation.SuppressLint
import android.content.Context
import app.ui2.DateUtils2
import com.google.android.material.datepicker.RangeDateSelector
import com.dorvelor.mobile.comercios.R

@SuppressLint("RestrictedApi")
class DateRangeHeaderProvider(
    private val headerTitleRes: Int? = null,
    private val datePattern: String
) : RangeDateSelector() {

    override fun getSelectionDisplayString(context: Context): String {
        // A fixed title replaces the selected range whenever headerTitleRes is set and the range is
        // not complete.
        if (!isSelectionComplete && headerTitleRes != null) return context.getString(headerTitleRes)

        val resources = context.resources
        val pair = selection
        val rangeStartDate = pair.first
        val rangeEndDate = pair.second
        // Each of the four cases picks a Material picker string: nothing chosen, start only, end
        // only, or both ends, which fills the string with two dates formatted by datePattern.
        return if (rangeStartDate == null && rangeEndDate == null) {
            resources.getString(R.string.mtrl_picker_range_header_unselected)
        } else if (rangeEndDate == null) {
            // The start is non-null here because the both-null case was taken above; let only
            // formats it.
            resources.getString(
                R.string.mtrl_picker_range_header_only_start_selected,
                rangeStartDate?.let { DateUtils2.formatMillis(it, datePattern) }
            )
        } else if (rangeStartDate == null) {
            resources.getString(
                R.string.mtrl_picker_range_header_only_end_selected,
                DateUtils2.formatMillis(rangeEndDate, datePattern)
            )
        } else {
            resources.getString(
                R.string.mtrl_picker_range_header_selected,
                DateUtils2.formatMillis(rangeStartDate, datePattern),
                DateUtils2.formatMillis(rangeEndDate, datePattern)
            )
        }
    }
}
