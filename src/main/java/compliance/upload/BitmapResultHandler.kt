/*
 * Reads the Bitmap stored under "bitmap_key" in a fragment result bundle. It then passes the
 * result of calculateNewSize to the upload view model, together with the fragment's resultKey and
 * the current network state.
 */
package compliance.upload

import android.graphics.Bitmap
import android.os.Bundle
import app.ui2.calculateNewSize
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class BitmapResultHandler(
    private val fragment: ComplianceUpLoadIdFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key or a non-Bitmap value gives null, and then nothing is processed; the
        // requestKey is not read.
        val bitmap = bundle.getParcelable<Bitmap>("bitmap_key")

        bitmap?.let {
            val processedBitmap = bitmap.calculateNewSize()

            with(fragment) {
                getUploadViewModel().processBitmap(
                    bmp = processedBitmap,
                    where = resultKey,
                    connection = requireContext().isNetworkAvailable()
                )
            }
        }
    }
}
