/*
 * Takes a bitmap sent as a fragment result under "bitmap_key", shrinks it when it is large, and
 * passes it to the documents view model along with the network state, the selected slot position
 * and the view type. If the bundle holds no bitmap, nothing happens.
 */
package compliance.upload

import android.graphics.Bitmap
import android.os.Bundle
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class BitmapResultAction(private val fragment: ComplianceUploadRegistrationProofFragment) :
    Function2<String, Bundle, Unit> {
    public override fun invoke(requestKey: String, bundle: Bundle): Unit {
        bundle.getParcelable<Bitmap>("bitmap_key")?.let {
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
}
