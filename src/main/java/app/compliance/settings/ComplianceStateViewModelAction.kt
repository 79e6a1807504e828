/*
 * A () -> Unit callback that requests catalogs from dataViewModel; requireContext throws if the
 * fragment is detached.
 */
package app.compliance.settings

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceStateViewModelAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.dataViewModel.requestCatalogs(fragment.requireContext().isNetworkAvailable())
    }
}
