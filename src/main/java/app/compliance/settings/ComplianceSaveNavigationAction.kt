/*
 * Sends the compliance documents through informationViewModel.sendDocuments, with the network
 * check read from the fragment's context when invoked.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceSaveNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.sendDocuments(fragment.requireContext().isNetworkAvailable())
    }
}
