/*
 * Shows the fragment's loading indicator on true, using its parent fragment manager, and hides it
 * on false.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment

class ConfirmResultHandler(
    private val fragment: ComplianceDocumentationFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.showLoading(fragment.parentFragmentManager)
        } else {
            fragment.hideLoading()
        }
    }

}
