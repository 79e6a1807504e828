/*
 * Holds the day-range field's state: postRange formats both millisecond bounds with dayFormat and
 * posts the joined label as a one-shot FilterEvent on rangeEvent.
 */
package app.filters2

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.ui2.DateUtils2
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class DayRangeViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    val dayFormat = "dd/MM/yy"
    val rangeEvent = MutableLiveData<LiveDataEvent<FilterEvent>>()

    fun postRange(start: Long, end: Long) {
        val startLabel = DateUtils2.formatMillis(start, dayFormat)
        val endLabel = DateUtils2.formatMillis(end, dayFormat)
        // postValue may run off the main thread; if several posts arrive before dispatch,
        // observers see only the last.
        rangeEvent.postValue(
            LiveDataEvent(
                FilterEvent.UpdateFieldDate("$startLabel - $endLabel")
            )
        )
    }

    companion object
}
