package app.compliance.settings

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

/**
 * Resends documents; requireContext throws if the fragment is detached.
 */
class ComplianceSaveNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.sendDocuments(b_2.e0(fragment.requireContext()))
    }
}
