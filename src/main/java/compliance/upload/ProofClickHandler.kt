package compliance.upload

import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

/**
 * Handler para clicks que delega en el fragmento
 */
class ProofClickHandler(
    private val fragment: ComplianceUploadRegistrationProofFragment
) : (View) -> Unit {

    /**
     * The clicked view is ignored; every click triggers the same upload.
     */
    override fun invoke(view: View) {
        fragment.onUploadClick()
    }
}
