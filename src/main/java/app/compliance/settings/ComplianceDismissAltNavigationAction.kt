package app.compliance.settings

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

/**
 * Retry callback for the settings snackbar; reloads settings using the fragment context.
 */
class ComplianceDismissAltNavigationAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.informationViewModel.loadSettings(b_2.e0(fragment.requireContext()))
    }
}
