package app.compliance.settings

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

/**
 * Reloads catalogs through dataViewModel; the fragment must be attached, since requireContext
 * throws otherwise.
 */
class ComplianceStateViewModelAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.dataViewModel.requestCatalogs(b_2.e0(fragment.requireContext()))
    }
}
