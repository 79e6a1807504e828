/*
 * Runs when the count filter is left. It switches the collection flags off, navigates up one step
 * and registers a listener for the COUNT_FILTER fragment result.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardFragment
import utils.NavigationUtils

public class DashboardCountFilterAction(
	private val fragment: DashboardFragment
) : Function0<Unit> {
	override operator fun invoke() {
		fragment.getFlagsCallbacks().onFlagsChanged(
			getCollectData = false,
			isCollecting = false
		)
		NavigationUtils.navigateUp(fragment.getNavController())
		var parentFragmentManager = fragment.getParentFragmentManager()
		var owner = fragment.getViewLifecycleOwner()
		// The listener is bound to the view lifecycle owner, so the fragment manager drops it once
		// that lifecycle is destroyed.
		parentFragmentManager.setFragmentResultListener("COUNT_FILTER", owner, FragmentResultRouter(fragment, 7))
	}
}
