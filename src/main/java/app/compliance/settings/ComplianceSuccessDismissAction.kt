/*
 * Does the same closing steps as the confirm action, but as a no-argument callback; SaveObserver
 * uses it as the success dialog's dismiss action.
 */
package app.compliance.settings

import app.binding.FragmentInformationSettingsBinding
import androidx.navigation.fragment.findNavController
import app.ui2.hideView
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceSuccessDismissAction(private val fragment: InformationSettingsFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            with(binding as FragmentInformationSettingsBinding) {
                btnSendDocumentation.hideView()
                // The disclaimer group is hidden along with the send button, so neither stays
                // visible once the screen is left.
                disclaimerGroup.hideView()
                fragment.findNavController().navigateUp()
            }
        }
    }
}
