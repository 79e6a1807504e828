/*
 * Turns a picked file path into an upload. The file is first decoded through the documents view
 * model. If the current source is PDF, the path is sent as a PDF; otherwise the bitmap is sent,
 * scaled down when large, with the network state, slot position and view type. Any exception along
 * the way is caught and shown as a snackbar with an accept action.
 */
package compliance.upload

import android.graphics.Bitmap
import android.net.Uri
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import java.io.File
import kotlin.math.roundToInt
import kotlin.math.sqrt
import snack.Snack

internal class ProcessSelectedFileAction(private val fragment: ComplianceUploadRegistrationProofFragment) :
    Function1<String, Unit> {
    public override fun invoke(route: String): Unit {
        try {
            // A PDF is sent only if getBitmapFromUri returns non-null for its path. A null result
            // skips both branches without any message.
            fragment.documentsViewModel.getBitmapFromUri(Uri.fromFile(File(route)))?.let {
                            if (fragment.documentsViewModel.currentSource == UploadSource.PDF) fragment.documentsViewModel.loadPdf(
                                        fragment.requireContext().isNetworkAvailable(),
                                        route, fragment.selectedPosition.toInt(), fragment.viewType)
                            else {
                                val viewModel = fragment.documentsViewModel
                                val isConnected = fragment.requireContext().isNetworkAvailable()
                                // Images above 307200 pixels are scaled down, keeping the aspect ratio
                                val ratio = (it.height * it.width / 307200).toDouble()
                                viewModel.loadImage(isConnected,
                                        (if (ratio <= 1.0) it
                                        else Bitmap.createScaledBitmap(it,
                                                (it.width / sqrt(ratio)).roundToInt(),
                                                (it.height / sqrt(ratio)).roundToInt(),
                                                true)) ?: it, fragment.selectedPosition.toInt(), fragment.viewType)
                            }
                        }
        } catch (e: Exception) {
            fragment.showSnackbar(fragment.binding.scrPersonInfo,
                    Snack.buildFromRes(R.string.compliance_error_open,
                            fragment.getString(R.string.compliance_accept),
                            onAction = ProofClickHandler(fragment)))
        }
    }
}
