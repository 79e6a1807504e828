/*
 * Reloads the compliance settings through informationViewModel.loadSettings, passing whether the
 * fragment's context has network access at call time.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceDismissAltNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.loadSettings(fragment.requireContext().isNetworkAvailable())
    }
}
