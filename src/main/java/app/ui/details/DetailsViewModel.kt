package app.ui.details

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

/**
 * Holds only the event stream; detailsFactory is kept for use by this class but nothing reads it
 * here.
 */
class DetailsViewModel(
    analytics: AnalyticsTracker,
    private val detailsFactory: DetailsFactory,
) : AnalyticsViewModel(analytics) {

    private val mutableEvent = MutableLiveData<LiveDataEvent<DetailsEvent>>()
    /**
     * Exposed as read-only LiveData so only this class can post events.
     */
    val event: LiveData<LiveDataEvent<DetailsEvent>> get() = mutableEvent
}
