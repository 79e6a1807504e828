/*
 * Reacts to settings-load events on InformationSettingsFragment. Each event first clears the
 * loader, then its ServiceResult picks a retry snackbar, an error dialog, the loader again, or a
 * new settings list for the adapter.
 */
package app.compliance.settings

import app.binding.FragmentInformationSettingsBinding
import app.state.SettingsState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment
import ui.base.ServiceResult

class InformationItemObserver(
    private val receiver: InformationSettingsFragment
) : (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {
        with(receiver) {
            hideLoading()
            // A null content matches no branch and falls through to else, so only the loader is
            // hidden.
            when (val data = event.content as ServiceResult?) {
                // Success shows a try-again snackbar whose action reloads the settings.
                ServiceResult.Success -> showTryAgainSnackbar(
                    ComplianceDismissAltNavigationAction(this)
                )
                is ServiceResult.Error -> showErrorDialog(
                    "COMPLIANCE_STATE"
                )
                // Initial shows the loader again right after it was hidden above.
                ServiceResult.Initial -> showLoading(
                    parentFragmentManager
                )
                is SettingsState.StateCompleted -> {
                    // settings is a pair: first is the list given to the adapter, second decides
                    // whether the send-documentation button is enabled.
                    settingsAdapter.submitList(data.settings.first)
                    (binding as FragmentInformationSettingsBinding).btnSendDocumentation.isEnabled =
                        data.settings.second
                }
                else -> Unit
            }
        }
    }
}
