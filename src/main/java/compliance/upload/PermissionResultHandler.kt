/*
 * Runs the fragment's pendingAction once a permission request is granted; a denial does nothing.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class PermissionResultHandler(
    private val fragment: ComplianceUpLoadIdFragment
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            fragment.pendingAction()
        }
    }
}
