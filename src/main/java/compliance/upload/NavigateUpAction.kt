/*
 * Pops the proof fragment's navigation back stack by one step when invoked.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import androidx.navigation.fragment.findNavController

/**
 * Acción específica para navegación hacia atrás
 */
class NavigateUpAction(private val fragment: ComplianceUploadRegistrationProofFragment) : () -> Unit {
    override fun invoke() {
        // findNavController throws IllegalStateException if the fragment is not inside a NavHost.
        fragment.findNavController().navigateUp()
    }
}
