/*
 * Restarts dashboard loading in the view model's scope: the cached establishments are cleared, the
 * main filter is reset to 0 and the session change is signalled.
 */
package app.dashboard.flow

import androidx.navigation.fragment.b_2
import com.melvalor.home.di.dashboard.DashboardFragment
import utils.NavigationUtils

public class DashboardRefreshAction(
	private val fragment: DashboardFragment
) : Function0<Unit> {
	override operator fun invoke() {
		val dashboardViewModel = fragment.getViewModel()
		val context = fragment.requireContext()
		// networkConnected is computed before launch and captured, so the launched block uses the
		// value from the moment the action ran.
		val networkConnected = b_2.e0(context)
		NavigationUtils.launch(
			NavigationUtils.scopeOf(dashboardViewModel),
			null,
			{
				dashboardViewModel.establishmentsRepository.clearEstablishments()
				dashboardViewModel.mainFilterRepository.reset(0)
				dashboardViewModel.onSessionChanged(networkConnected)
			},
			3
		)
	}
}
