package dashboard.liquidation2

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Holds the event stream that LiquidationDetailsLambda writes to.
 */
class LiquidationDetailsViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    val mutableEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Exposes the same object as mutableEvents, not a read-only copy.
     */
    val events = mutableEvents
}
