/*
 * Closes the compliance settings screen after a successful send by hiding the send button and
 * disclaimer group, then navigating up. Its string argument is ignored; SaveObserver uses it as
 * the success dialog's confirm action.
 */
package app.compliance.settings

import app.binding.FragmentInformationSettingsBinding
import androidx.navigation.fragment.findNavController
import app.ui2.hideView
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class ComplianceSuccessConfirmAction(private val fragment: InformationSettingsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        with(fragment) {
            // The cast throws ClassCastException if binding holds any other binding type.
            with(binding as FragmentInformationSettingsBinding) {
                btnSendDocumentation.hideView()
                disclaimerGroup.hideView()
                fragment.findNavController().navigateUp()
            }
        }
    }
}
