/*
 * Reacts to a boolean LiveData event by opening a three-button dialog whose confirm, reload and
 * cancel buttons each run an action holding this fragment. The button callbacks are posted to the
 * shared view model first, and only then is the InfoDialogFragment shown under its tag.
 */
package app.dashboard.flow

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.DashboardFragment
import app.dialog.InfoDialogFragment
import utils.NavigationUtils

public class DashboardBaseDialogObserver(
	private val fragment: DashboardFragment
) : Function1<LiveDataEvent<Boolean?>, Unit> {
	override operator fun invoke(updateDataEvent: LiveDataEvent<Boolean?>) {
		var content = updateDataEvent.getContent()
		// Only content that is non-null and true opens the dialog; both null and false do nothing.
		if (content != null) {
			if (content) {
				var baseDialogInfo = NavigationUtils.baseDialogInfo(
					onPositiveButtonClicked = DashboardConfirmAction(fragment),
					onNegativeButtonClicked = DashboardReloadAction(fragment),
					onNeutralButtonClicked = DashboardCancelAction(fragment)
				)
				var shared = fragment.sharedViewModel
				shared.postDialogInfo(baseDialogInfo)
				var companion = InfoDialogFragment.Companion
				var infoDialog = companion.getInstance()
				var parentFragmentManager = fragment.getParentFragmentManager()
				NavigationUtils.showDialog(infoDialog, parentFragmentManager, "dialogBaseFragment", "")
			}
		}
	}
}
