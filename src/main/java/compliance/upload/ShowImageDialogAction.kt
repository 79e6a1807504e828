/*
 * Opens an image preview dialog for the given image bytes. It passes the state's mimeType as the
 * first argument, or backName when mimeType is empty.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import app.ui3.ImagePreviewDialog

internal class ShowImageDialogAction(
    private val uiParams: DocumentUploadState,
    private val fragment: ComplianceUploadRegistrationProofFragment,
) : Function1<ByteArray, Unit> {
    public override fun invoke(img: ByteArray): Unit {
        ImagePreviewDialog.newInstance(if (uiParams.mimeType.length == 0) uiParams.backName else uiParams.mimeType,
                img).showDialog(fragment.childFragmentManager)
    }
}
