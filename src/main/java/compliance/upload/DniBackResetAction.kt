/*
 * Puts the back-of-ID upload area back to its empty state. It swaps the preview for the upload
 * control, drops the shown image, and reports the change to the view model. It also clears cached
 * images when routeFormat is present.
 */
package compliance.upload

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import app.ui2.hideView
import app.ui2.showView

class DniBackResetAction(private val fragment: ComplianceUpLoadIdFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        binding.dniBackPreview.root.hideView()
        binding.uploadDniBack.root.showView()

        // Setting null removes the old picture, so a later preview does not briefly show it.
        binding.dniBackPreview.image.setImageBitmap(null)
        val cameraUri = fragment.requireContext().isNetworkAvailable()
        // The flag is the connection: online, the reset also checks the document on the server.
        fragment.uploadViewModel.updateDocumentView("camera_dni_back_key", cameraUri)
        // When routeFormat is null, no cache clearing happens.
        fragment.routeFormat?.let { it.clearCacheImages(fragment.requireContext()) }
    }
}
