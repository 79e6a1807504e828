/*
 * A (String) -> Unit callback that ignores its string argument and sends the compliance documents
 * with the current network availability.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceStringNavigationAction(private val fragment: InformationSettingsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.informationViewModel.sendDocuments(fragment.requireContext().isNetworkAvailable())
    }
}
