package app.compliance.settings

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

/**
 * Reloads the settings list; requireContext throws if the fragment is detached.
 */
class ComplianceDismissNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.loadSettings(b_2.e0(fragment.requireContext()))
    }
}
