/*
 * Receives the current upload states and puts them into the fragment's document adapter.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

class RegistrationProofListCallback(
    private val fragment: ComplianceUploadRegistrationProofFragment
) : Function1<List<DocumentUploadState>, Unit> {
    override fun invoke(p1: List<DocumentUploadState>) {
        fragment.documentAdapter.apply {
            // Both branches end with the items equal to p1. A non-empty list is replaced by a new
            // ArrayList rather than cleared in place.
            if (items.isEmpty()) {
                items.addAll(p1)
            } else {
                items = ArrayList()
                items.addAll(p1)
            }
            notifyDataSetChanged()
            // Enabled when at least one item is complete, e.g. states [incomplete, complete]
            // enable it and [incomplete] disables it.
            fragment.binding.continueButton.isEnabled =
                fragment.documentAdapter.items.count { it.isComplete() } > 0
        }
    }

}
