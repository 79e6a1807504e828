/*
 * Handles a confirmed month-range selection: a null value is dropped, and a Pair whose two
 * millisecond ends are set goes to the month view model.
 */
package app.filters2

import androidx.core.util.Pair
import com.melvalor.core_app.features.filters.FilterFragments

class MonthRangeSelectedLambda(
    private val fragments: FilterFragments,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val selection = value as Pair<*, *>? ?: return
        val start = selection.first as Long?
        val end = selection.second as Long?
        if (start != null && end != null) {
            fragments.monthViewModel.postRange(start, end)
        }
    }
}
