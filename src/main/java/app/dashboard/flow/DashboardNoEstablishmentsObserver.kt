/*
 * Shows the client-without-establishments dialog when a true event arrives, with
 * DashboardDismissAction as its callback. Like the base dialog observer, it posts the dialog info
 * to the shared view model before showing the dialog under its own tag.
 */
package app.dashboard.flow

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.DashboardFragment
import app.dialog.ClientWithoutEstablishmentsDialog
import info.InfoDialog
import utils.NavigationUtils

public class DashboardNoEstablishmentsObserver(
	private val fragment: DashboardFragment
) : Function1<LiveDataEvent<Boolean?>, Unit> {
	override operator fun invoke(noEstablishmentsEvent: LiveDataEvent<Boolean?>) {
		var content = noEstablishmentsEvent.getContent()
		// Null content and false content are both ignored.
		if (content != null) {
			if (content) {
				var shared = fragment.sharedViewModel
				var noEstablishmentsInfo = InfoDialog.noEstablishmentsInfo(DashboardDismissAction(fragment))
				shared.postDialogInfo(noEstablishmentsInfo)
				var companion = ClientWithoutEstablishmentsDialog.Companion
				var clientWithoutEstablishmentsDialog = companion.getInstance()
				var parentFragmentManager = fragment.getParentFragmentManager()
				NavigationUtils.showDialog(clientWithoutEstablishmentsDialog, parentFragmentManager, "dialogUserWithoutEstablishmentsFragment", "")
			}
		}
	}
}
