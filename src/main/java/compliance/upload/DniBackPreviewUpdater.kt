/*
 * When the back document state is complete, shows the back preview card with the state's name and
 * the back icon, and hides the back upload control.
 */
package compliance.upload

import android.view.View
import app.ui2.showView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class DniBackPreviewUpdater(
    private val fragment: ComplianceUpLoadIdFragment
) : (DocumentUploadState) -> Unit {

    /**
     * An incomplete state changes nothing, so a preview that is already shown stays visible.
     */
    override fun invoke(state: DocumentUploadState) {
        if (state.isComplete()) {
            val binding = fragment.binding

            with(binding) {
                dniBackPreview.root.showView()
                uploadDniBack.root.visibility = View.INVISIBLE

                dniBackPreview.tvDocumentName.text = state.name
                dniBackPreview.ivDocumentIcon.setImageResource(R.drawable.ic_upload_dni_back)
            }
        }
    }
}
