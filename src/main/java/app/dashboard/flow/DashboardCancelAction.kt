/*
 * Handles the dialog's cancel button by ignoring its string argument, clearing the session and
 * passing false to featureService.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardFragment

public class DashboardCancelAction(
	private val fragment: DashboardFragment
) : Function1<String?, Unit> {
	override operator fun invoke(settleDialogFragment: String?) {
		fragment.getViewModel().authenticationRepository.clearSession()
		fragment.featureService.onChanged(false)
	}
}
