/*
 * Hides the documentation fragment's loading indicator when invoked and performs no navigation
 * itself.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment

class DocumentationNavigateBackAction(
    private val fragment: ComplianceDocumentationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideLoading()
    }
}
