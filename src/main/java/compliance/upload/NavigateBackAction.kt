/*
 * Navigates the documentation fragment up its navigation hierarchy through its nav controller, for
 * use as a no-argument callback.
 */
package compliance.upload

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment

internal class NavigateBackAction(private val fragment: ComplianceDocumentationFragment) :
    Function0<Unit> {
    public override fun invoke(): Unit {
        fragment.findNavController().navigateUp()
    }
}
