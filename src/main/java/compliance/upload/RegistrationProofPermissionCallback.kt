/*
 * Maps a Boolean to the fragment's loading indicator: true shows it through the parent fragment
 * manager, and false hides it.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

class RegistrationProofPermissionCallback(
    private val fragment: ComplianceUploadRegistrationProofFragment
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.showLoading(fragment.parentFragmentManager)
        } else {
            fragment.hideLoading()
        }
    }

}
