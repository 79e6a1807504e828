/*
 * Handles the notification tap. It logs the analytics event, calls getFinancialService, and sets
 * both flags to false through FlagsCallbacks, all before navigating along the
 * dashboard-to-notification action.
 */
package app.dashboard.flow

import androidx.navigation.ActionOnlyNavDirections
import b4.navigateAction
import com.melvalor.home.di.dashboard.DashboardFragment
import com.dorvelor.mobile.comercios.R
import app.analytics.events.DashboardEvents
import app.ui.state.FlagsCallbacks

class NotificationNavigation(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(DashboardEvents.dashboardTapNotificaciones.build(), null)
        fragment.getFinancialService()
        FlagsCallbacks.onFlagsChanged.invoke(false, false)
        fragment.navController.navigateAction(ActionOnlyNavDirections(R.id.dashboard_to_notification))
    }
}
