/*
 * Holds the establishment filter's current choice and publishes establishment lists to observers
 * as one-shot EstablishmentEvent values.
 */
package cyverio

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.filters2.EstablishmentEvent
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class CyveRioViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {

    val events = MutableLiveData<LiveDataEvent<EstablishmentEvent>>()
    var selectedEstablishment: EstablishmentItem? = null

    /** Shows [establishments] in the establishment filter's list. */
    fun setEstablishmentList(establishments: Array<EstablishmentItem>) {
        // Setting value directly requires the main thread, and toList turns the array into a List
        // for the event.
        events.value = LiveDataEvent(EstablishmentEvent.SetEstablishmentList(establishments.toList()))
    }

}
