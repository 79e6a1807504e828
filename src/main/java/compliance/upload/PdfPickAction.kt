/*
 * Launches the fragment's content launcher with a get-content intent limited to PDF documents, so
 * the user can choose a PDF file to upload.
 */
package compliance.upload

import android.content.Intent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

internal class PdfPickAction(private val fragment: ComplianceUploadRegistrationProofFragment) :
    Function0<Unit> {
    public override fun invoke(): Unit {
        fragment.getContent.launch(((Intent(Intent.ACTION_GET_CONTENT) as Intent).apply {
        setType("application/pdf")
        }))
    }
}
