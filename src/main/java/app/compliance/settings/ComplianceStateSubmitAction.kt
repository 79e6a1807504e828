/*
 * Asks dataViewModel to request the catalogs, passing whether the fragment's context has network
 * access when the callback runs.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceStateSubmitAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.dataViewModel.requestCatalogs(fragment.requireContext().isNetworkAvailable())
    }
}
