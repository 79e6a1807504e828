/*
 * Shows the fragment's loading indicator through its parent fragment manager on true, and hides it
 * on false.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

/**
 * Handler para mostrar u ocultar el loading
 */
class ProofNavigationHandler(
    private val fragment: ComplianceUpLoadIdFragment
) : (Boolean) -> Unit {

    override fun invoke(showLoading: Boolean) {
        if (showLoading) {
            fragment.showLoading(fragment.parentFragmentManager)
        } else {
            fragment.hideLoading()
        }

    }
}
