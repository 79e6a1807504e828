/*
 * A () -> Unit callback that reloads settings; requireContext throws IllegalStateException if it
 * runs while the fragment is detached.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceDismissNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.loadSettings(fragment.requireContext().isNetworkAvailable())
    }
}
