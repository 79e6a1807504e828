/*
 * Holds the new-client screen's selection state, set by the click handlers and rendered by the
 * observers.
 */
package features.newuser.click

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import ui.base.AnalyticsViewModel

class NewClientViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    val notClientSelected = MutableLiveData<Boolean>(false)
    val alreadyClientSelected = MutableLiveData<Boolean>(false)
    val continueEnabled = MutableLiveData<Boolean>(false)
    /**
     * Starts with no value, unlike the three flags, which start false.
     */
    val clientStatus =
        MutableLiveData<ClientStatus>()
}
