/*
 * Sets the next button's enabled state from each emitted flag, casting the fragment's view binding
 * to DocumentationBinding, which throws for any other binding type.
 */
package compliance.upload

import app.binding.DocumentationBinding
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment

class DocumentationEnabledObserver(
    private val fragment: ComplianceDocumentationFragment
) : (Boolean) -> Unit {
    override fun invoke(isEnable: Boolean) {
        val binding = fragment.requireViewBinding() as DocumentationBinding
        binding.nextButton.isEnabled = isEnable
    }
}
