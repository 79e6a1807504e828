/*
 * Starts the flow for the upload source the user picked. It clears the previous selection, records
 * the source on the documents view model, and asks for the permissions that source needs. The
 * matching camera or picker action runs once those permissions are granted. The recorded source
 * later decides, in ProcessSelectedFileAction, whether a picked file is loaded as a PDF or as an
 * image.
 */
package compliance.upload

import com.melvalor.core_app.extensions.RequestPermissions
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

internal class SourceSelectedAction(
    private val fragment: ComplianceUploadRegistrationProofFragment,
    private val photoPath: String,
) : Function1<UploadSource, Unit> {
    public override fun invoke(it: UploadSource): Unit {
        ComplianceUploadRegistrationProofFragment.clearSelection(fragment)
        when (it) {
            UploadSource.CAMERA -> {
                fragment.documentsViewModel.currentSource = UploadSource.CAMERA
                // The camera branch needs both camera and write-storage permissions before
                // OpenCameraAction gets the photo path.
                fragment.askPermissions(permissions = arrayOf(RequestPermissions.Camera(),
                            RequestPermissions.WriteExternalStorage()), tag = "CAMERA",
                        onPermissionGranted = OpenCameraAction(fragment, photoPath))
            }
            UploadSource.GALLERY -> {
                fragment.documentsViewModel.currentSource = UploadSource.GALLERY
                fragment.askPermissions(permissions = arrayOf(RequestPermissions.ReadExternalStorage(),
                            RequestPermissions.WriteExternalStorage()), tag = "GALLERY",
                        onPermissionGranted = GalleryPickAction(fragment))
            }
            UploadSource.PDF -> {
                fragment.documentsViewModel.currentSource = UploadSource.PDF
                // PDF requests only read access, while the camera and gallery branches also
                // request write access.
                fragment.askPermissions(permissions = arrayOf<RequestPermissions>(RequestPermissions.ReadExternalStorage()),
                        tag = "PDF", onPermissionGranted = PdfPickAction(fragment))
            }
        }
    }
}
