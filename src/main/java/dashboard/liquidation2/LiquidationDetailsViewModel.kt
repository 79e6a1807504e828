/*
 * Exposes event-wrapped UI results for the liquidation details screen and fills them by running
 * LiquidationDetailsLambda in viewModelScope, with analytics handled by the AnalyticsViewModel
 * base.
 */
package dashboard.liquidation2

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvalor.home.domain.entity.dashboard.DashboardData
import kotlinx.coroutines.launch
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class LiquidationDetailsViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    /**
     * It is public and mutable because LiquidationDetailsLambda writes to it directly; events
     * points to this same object.
     */
    val mutableEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val events = mutableEvents

    /** Publishes the rows of the liquidation's details (gross, adjustments, costs... and the net amount). */
    fun loadLiquidationDetails(dashboardData: DashboardData) {
        viewModelScope.launch { LiquidationDetailsLambda(this@LiquidationDetailsViewModel, dashboardData).invoke() }
    }
}
