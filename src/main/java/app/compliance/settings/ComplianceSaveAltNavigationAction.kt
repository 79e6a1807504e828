/*
 * Resends the compliance documents, checking network availability only when invoked; SaveObserver
 * gives it to the try-again snackbar.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceSaveAltNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.sendDocuments(fragment.requireContext().isNetworkAvailable())
    }
}
