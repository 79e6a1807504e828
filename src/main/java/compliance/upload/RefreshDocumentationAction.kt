/*
 * Enables or disables saving in the documentation view model based on whether the device currently
 * reports a network connection.
 */
package compliance.upload

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment

internal class RefreshDocumentationAction(private val fragment: ComplianceDocumentationFragment) :
    Function0<Unit> {
    public override fun invoke(): Unit {
        fragment.viewModel.setSavedEnabled(fragment.requireContext().isNetworkAvailable())
    }
}
