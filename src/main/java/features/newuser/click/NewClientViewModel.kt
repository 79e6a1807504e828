package features.newuser.click

import analytics.AnalyticsTracker
import androidx.lifecycle.y_2
import ui.base.AnalyticsViewModel

class NewClientViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    val notClientSelected = y_2<Boolean>(false)
    val alreadyClientSelected = y_2<Boolean>(false)
    val continueEnabled = y_2<Boolean>(false)
    /**
     * Starts with no value, so its observers do not fire until an option is clicked.
     */
    val clientStatus =
        y_2<ClientStatus>()
}
