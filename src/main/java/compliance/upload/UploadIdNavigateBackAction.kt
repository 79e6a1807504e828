/*
 * Pops the ID upload fragment's navigation back stack once, returning to the previous destination
 * if the stack has one.
 */
package compliance.upload

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class UploadIdNavigateBackAction(
    private val fragment: ComplianceUpLoadIdFragment
) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        navController.popBackStack()
    }
}
