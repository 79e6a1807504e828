/*
 * When the front document state is complete, shows the front preview card with the state's name
 * and the front icon, and hides the front upload control.
 */
package compliance.upload

import android.view.View
import app.ui2.showView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class DniFrontPreviewUpdater(
    private val fragment: ComplianceUpLoadIdFragment
) : (DocumentUploadState) -> Unit {

    /**
     * An incomplete state changes nothing, so a preview that is already shown stays visible.
     */
    override fun invoke(state: DocumentUploadState) {
        if (state.isComplete()) {
            val binding = fragment.binding

            with(binding) {
                dniFrontPreview.root.showView()
                uploadDniFront.root.visibility = View.INVISIBLE

                dniFrontPreview.tvDocumentName.text = state.name
                dniFrontPreview.ivDocumentIcon.setImageResource(R.drawable.ic_upload_dni_front)
            }
        }
    }
}
