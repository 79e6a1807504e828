/*
 * Leaves the establishment filter by switching the collection flags off and then logging the
 * filter analytics event through the view model, handing it NavigateUpAction as the action to run.
 */
package app.dashboard.flow

import analyticsevents.FiltroEstablecimientosEvents
import com.melvalor.home.di.dashboard.DashboardFragment

public class DashboardNavigationAction(
	private val fragment: DashboardFragment
) : Function0<Unit> {
	override operator fun invoke() {
		fragment.getFlagsCallbacks().onFlagsChanged(
			getCollectData = false,
			isCollecting = false
		)
		fragment.getViewModel().logGoogleAnalytics(
			event = FiltroEstablecimientosEvents.dashboardFilterEvent.toAnalyticsEvent(),
			action = NavigateUpAction(fragment)
		)
	}
}
