package telrotia

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.lifecycle.MutableLiveData
import app.filters2.FilterAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import ui.base.AnalyticsViewModel

class FilterMovementsTypeViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {

    /**
     * One-shot events wrapped so each FilterAction is handled once by the observer.
     */
    val events = MutableLiveData<LiveDataEvent<FilterAction>>()
    var movements: List<ItemMovements> = emptyList()

    /**
     * Logs an analytics event; navigation, when given, runs after it.
     */
    fun sendEvent(event: GoogleAnalyticsEvent, navigation: (() -> Unit)?) =
        logGoogleAnalytics(event, navigation)

    /**
     * Keeps the movements to choose from and hands them to the screen's list as one event.
     */
    fun setListItems(items: List<ItemMovements>) {
        movements = items
        events.value = LiveDataEvent(FilterAction.SetListItems(items))
    }

    companion object

}
