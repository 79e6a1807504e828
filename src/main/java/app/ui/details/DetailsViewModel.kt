package app.ui.details

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import ui.base.AnalyticsViewModel

/**
 * Holds the event stream of the presented-movement details; detailsFactory picks the mapper that
 * builds them.
 */
class DetailsViewModel(
    analytics: AnalyticsTracker,
    private val detailsFactory: DetailsFactory,
) : AnalyticsViewModel(analytics) {

    private val mutableEvent = MutableLiveData<LiveDataEvent<DetailsDataScreen>>()
    /**
     * Exposed as read-only LiveData so only this class can post events.
     */
    val event: LiveData<LiveDataEvent<DetailsDataScreen>> get() = mutableEvent

    /**
     * Builds the header and the sections of a presented movement with the mapper the factory picks
     * for its status, and posts them as one event.
     */
    fun loadDetails(data: UnifiedMovementData) {
        val mapper = detailsFactory.resolveDetailsItem(data)
        val header = mapper.buildSummary(data) as MovementsUnifiedDetailsHeader
        logGoogleAnalytics(mapper.resolveStatusStyle(header.movementsStatus).build(), null)
        mutableEvent.value = LiveDataEvent(DetailsDataScreen(header, mapper.toDetailItems(data)))
    }
}
