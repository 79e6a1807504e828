/*
 * Launches the fragment's content launcher with a pick intent limited to image MIME types, so the
 * user can choose a picture.
 */
package compliance.upload

import android.content.Intent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

internal class GalleryPickAction(private val fragment: ComplianceUploadRegistrationProofFragment) :
    Function0<Unit> {
    public override fun invoke(): Unit {
        fragment.getContent.launch(((Intent(Intent.ACTION_PICK) as Intent).apply {
        setType("image/*")
        }))
    }
}
