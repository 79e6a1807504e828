/*
 * Holds the month-range field's state and UTC date helpers. postRange formats both bounds with
 * monthFormat, month name and year, and posts the joined label as a one-shot FilterEvent on
 * rangeEvent. The companion functions return midnight Instants at UTC.
 */
package app.filters2

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.ui2.DateUtils2
import com.melvalor.core_app.helper.LiveDataEvent
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import ui.base.AnalyticsViewModel

class MonthRangeViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    val monthFormat = "MMMM yyyy"
    val rangeEvent = MutableLiveData<LiveDataEvent<FilterEvent>>()

    fun postRange(start: Long, end: Long) {
        val startLabel = DateUtils2.formatMillis(start, monthFormat)
        val endLabel = DateUtils2.formatMillis(end, monthFormat)
        rangeEvent.postValue(
            LiveDataEvent(
                FilterEvent.UpdateFieldDate("$startLabel - $endLabel")
            )
        )
    }

    companion object {
        /**
         * Keeps only the calendar date in DateUtils2.utcZone and rebuilds it at midnight with a
         * zero offset, dropping the time of day.
         */
        fun startOfDay(instant: Instant): Instant =
            instant
                .atZone(DateUtils2.utcZone)
                .toLocalDate()
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)

        // Último día del mes anterior al de la fecha.
        fun lastDayOfPriorMonth(instant: Instant): Instant {
            // Stepping back one day from the first of March lands in February, giving its last day.
            val local = startOfDay(instant)
                .atZone(DateUtils2.utcZone)
                .toLocalDate()
                .withDayOfMonth(1)
                .minusDays(1)
            // Example: 15 March 2024 steps back to 29 February 2024; a leap February is 29 days
            // long, so the result stays the 29th.
            val lastDay = local.withDayOfMonth(local.month.length(local.isLeapYear))

            return lastDay
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
        }
    }
}
