/*
 * Loads the file at a given path for the ID upload screen and hands it to the upload view model.
 * In PDF capture mode it passes the file path; otherwise it passes the bitmap returned by
 * calculateNewSize. Any exception along the way shows an error snack whose action is
 * UploadIdClickAction.
 */
package compliance.upload

import androidx.core.net.toUri
import app.ui2.calculateNewSize
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import snack.Snack
import java.io.File

/**
 * Handler específico para la carga de archivos de identificación
 */
class IdFileLoadHandler(
    private val fragment: ComplianceUpLoadIdFragment
) : (String) -> Unit {

    override fun invoke(path: String) {
        try {
            val viewModel = fragment.getUploadViewModel()
            // The bitmap is loaded in every mode, and a null result skips both branches, PDF
            // included, without any message.
            val bitmap = viewModel.loadBitmapFromUri(File(path).toUri())

            bitmap?.let {
                if (fragment.getUploadViewModel().captureMode == UploadSource.PDF) {
                    fragment.getUploadViewModel().processFile(
                        filePath = path,
                        where = fragment.resultKey,
                        connection = fragment.requireContext().isNetworkAvailable()
                    )
                } else {
                    val processedBitmap = bitmap.calculateNewSize()
                    fragment.getUploadViewModel().processBitmap(
                        processedBitmap,
                        fragment.resultKey,
                        fragment.requireContext().isNetworkAvailable()
                    )
                }
            }
        } catch (e: Exception) {
            // Show error message to user
            val snack = Snack.error(
                message = R.string.compliance_error_open,
                actionMessage = fragment.getString(R.string.compliance_accept),
                action = UploadIdClickAction(fragment)
            )
            fragment.showSnackbar(
                view = fragment.binding.scrPersonInfo,
                snack = snack
            )
        }
    }

}
