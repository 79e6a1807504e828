/*
 * Turns a CameraX still capture into a bitmap for the camera screen. It copies the first plane's
 * bytes, decodes them and rotates the result a quarter turn. It then crops to the viewfinder frame
 * and hands the result back through FragmentCamera.returnResult. Capture errors and a missing
 * rotated bitmap navigate up instead of returning a result.
 */
package compliance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import app.ui2.cropTo
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.FragmentCamera
import kotlinx.coroutines.launch

class ImageCaptureCallback(
    private val camera: FragmentCamera,
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        // Runs in the fragment's lifecycle scope on the main thread and is cancelled if that
        // lifecycle is destroyed first.
        camera.lifecycleScope.launch {
            val buffer = image.planes[0].buffer
            // Copies the whole buffer, sized by its capacity, so the data outlives the image.
            val bytes = ByteArray(buffer.capacity()).also { buffer[it] }
            // Closed right after copying, which releases the frame back to the camera.
            image.close()
            val bitmap =
                BitmapFactory.decodeByteArray(
                    bytes,
                    0,
                    bytes.size,
                    null,
                )
            // Captured frames arrive rotated; turn them upright.
            val matrix =
                Matrix().apply {
                    postRotate(
                        90f,
                    )
                }
            // Rotates the full bitmap with filtering on; if no bitmap comes back, the screen
            // navigates up.
            val finalBitmap =
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true,
                ) ?: run {
                    camera.getNavController.navigateUp()
                    return@launch
                }
            // Crop to the framed area; fall back to the full image if that fails.
            try {
                camera.binding.run {
                    val cameraPreview =
                        finalBitmap
                            .cropTo(
                                viewFinder,
                                areaCropper,
                            )
                    FragmentCamera.returnResult(camera, cameraPreview)
                }
            } catch (e: Exception) {
                // Any exception in the block, from cropping or from returning, falls back to the
                // uncropped rotated bitmap.
                FragmentCamera.returnResult(camera, finalBitmap)
            }
        }
    }

    override fun onError(exc: ImageCaptureException) {
        camera.getNavController.navigateUp()
    }
}
