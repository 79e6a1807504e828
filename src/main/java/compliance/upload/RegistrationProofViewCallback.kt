/*
 * Callback that takes a View, ignores it, and makes the fragment clear its current selection.
 */
package compliance.upload

import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

class RegistrationProofViewCallback(
    private val fragment: ComplianceUploadRegistrationProofFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.clearSelection()
    }

}
