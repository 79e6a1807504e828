/*
 * Handles the dialog's reload button. It ignores its string and launches LoadEstablishmentsJob in
 * the view model's scope, with the same launch arguments as DashboardRefreshAction.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardFragment
import utils.NavigationUtils

public class DashboardReloadAction(
	private val fragment: DashboardFragment
) : Function1<String?, Unit> {
	override operator fun invoke(settleDialogFragment: String?) {
		var dashboardViewModel = fragment.getViewModel()
		NavigationUtils.launch(NavigationUtils.scopeOf(dashboardViewModel), null, LoadEstablishmentsJob(dashboardViewModel, null), 3)
	}
}
