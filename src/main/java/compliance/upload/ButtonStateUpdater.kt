/*
 * Enables the fragment's button only when both the front and the back identity document states
 * report complete.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class ButtonStateUpdater(
    private val fragment: ComplianceUpLoadIdFragment
) : (Boolean) -> Unit {

    override fun invoke(query: Boolean) {
        val button = fragment.binding.button
        // Ignores query and re-reads both states on each call, using a new DocumentUploadState
        // when a value is null.
        val front = fragment.getUploadViewModel().dniFrontDocument.value ?: DocumentUploadState()
        val back = fragment.getUploadViewModel().dniBackDocument.value ?: DocumentUploadState()
        button.isEnabled = front.isComplete() && back.isComplete()
    }
}
