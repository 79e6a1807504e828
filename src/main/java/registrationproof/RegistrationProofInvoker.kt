/*
 * Acts as a path callback for the registration proof screen: each call builds a fresh
 * ProcessSelectedFileAction on the fragment and runs it with the path.
 */
package registrationproof

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import compliance.upload.ProcessSelectedFileAction

/**
 * Loads a picked file, by its cache path, into the registration proof screen (PDF or scaled
 * image, as ProcessSelectedFileAction decides).
 */
class RegistrationProofInvoker(private val fragment: ComplianceUploadRegistrationProofFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        ProcessSelectedFileAction(fragment)(path)
    }
}
