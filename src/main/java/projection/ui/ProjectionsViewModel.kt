/*
 * View model for the projections screen that exposes its dashboard repository and a LiveData of
 * service results wrapped as events.
 */
package projection.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import api.DashboardApi
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ProjectionsViewModel constructor(
    analytics: AnalyticsTracker,
    val repository: DashboardApi
) : AnalyticsViewModel(analytics){

    /**
     * Observers receive each ServiceResult wrapped in a LiveDataEvent.
     */
    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    companion object
}
