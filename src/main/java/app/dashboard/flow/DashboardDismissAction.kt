/*
 * Uses the same steps as DashboardCancelAction: it ignores its string, clears the session and
 * passes false to featureService.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardFragment

public class DashboardDismissAction(
	private val fragment: DashboardFragment
) : Function1<String?, Unit> {
	override operator fun invoke(settleDialogFragment: String?) {
		fragment.getViewModel().authenticationRepository.clearSession()
		fragment.featureService.onChanged(false)
	}
}
