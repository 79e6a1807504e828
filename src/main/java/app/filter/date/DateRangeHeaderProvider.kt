package app.filter.date

import android.annotation.SuppressLint
import android.content.Context
import app.ui2.DateUtils2
import com.google.android.material.datepicker.f0_2
import com.dorvelor.mobile.comercios.R
import k1.b_2

@SuppressLint("RestrictedApi")
class DateRangeHeaderProvider(
    private val headerTitleRes: Int? = null,
    private val datePattern: String
) : f0_2() {

    override fun m(context: Context): String {
        // A fixed title replaces the selected range whenever headerTitleRes is set and K() returns
        // false.
        if (!K() && headerTitleRes != null) return context.getString(headerTitleRes)

        val resources = context.resources
        val pair = b_2(m, n)
        val rangeStartDate = pair.a
        val rangeEndDate = pair.b
        // Each of the four start/end null combinations picks its own header string, so a
        // half-chosen range still shows the end that is set.
        return if (rangeStartDate == null && rangeEndDate == null) {
            resources.getString(R.string.mtrl_picker_range_header_unselected)
        } else if (rangeEndDate == null) {
            // rangeStartDate is non-null on this branch, so the let always formats it.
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
            // Both ends are formatted with the same datePattern as the other branches.
            resources.getString(
                R.string.mtrl_picker_range_header_selected,
                DateUtils2.formatMillis(rangeStartDate, datePattern),
                DateUtils2.formatMillis(rangeEndDate, datePattern)
            )
        }
    }
}
