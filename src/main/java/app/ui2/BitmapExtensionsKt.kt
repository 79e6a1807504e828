/*
 * Prepares a captured photo for upload. cropTo cuts out the part under an on-screen frame,
 * calculateNewSize shrinks the result, and toBase64 turns it into the string that is sent. Each
 * function works only on its receiver and arguments, keeps no state and returns a new value,
 * except that calculateNewSize returns the receiver itself when it is already small enough.
 */
package app.ui2

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * The bitmap compressed to JPEG and encoded as single-line Base64, the form the document upload
 * sends; null when the bitmap cannot be compressed.
 */
fun Bitmap.toBase64(): String? {
    val stream = ByteArrayOutputStream()
    // Quality is 90 out of 100. compress returns false when it cannot write the image, and that
    // false becomes the null result.
    if (!compress(Bitmap.CompressFormat.JPEG, 90, stream)) return null
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}

/**
 * The bitmap scaled down, keeping its proportions, so that its longest side is at most
 * [maxSide] pixels; a smaller bitmap comes back as it is. Keeps the ID photos under the upload's
 * size limit.
 */
fun Bitmap.calculateNewSize(maxSide: Int = 1600): Bitmap {
    val longest = maxOf(width, height)
    if (longest <= maxSide) return this
    // For example, a 4000×3000 bitmap with maxSide 1600 gives a scale of 0.4 and comes out as
    // 1600×1200. Because toInt truncates, a side can end up one pixel short.
    val scale = maxSide.toFloat() / longest
    // Passing true asks for filtered scaling, which smooths the downscaled photo.
    return Bitmap.createScaledBitmap(this, (width * scale).toInt(), (height * scale).toInt(), true)
}

/**
 * The part of the bitmap under [frame], with the bitmap stretched over [container] (the camera
 * preview the frame is drawn on); the frame must lie inside the container.
 */
fun Bitmap.cropTo(container: android.view.View, frame: android.view.View): Bitmap {
    // This is how many bitmap pixels match one container pixel on each axis. The two ratios differ
    // when the photo's proportions differ from the preview's.
    val scaleX = width.toFloat() / container.width
    val scaleY = height.toFloat() / container.height
    // The frame's offset from the container is mapped into bitmap pixels and clamped into the
    // bitmap. For example, a 1200-wide bitmap on a 600-wide container gives scaleX 2, so a frame
    // 50 px from the left edge starts at 100.
    val left = ((frame.x - container.x) * scaleX).toInt().coerceIn(0, width - 1)
    val top = ((frame.y - container.y) * scaleY).toInt().coerceIn(0, height - 1)
    // The size is clamped to at least 1 and at most what remains past left or top, so createBitmap
    // never reads beyond the edge.
    val cropWidth = (frame.width * scaleX).toInt().coerceIn(1, width - left)
    val cropHeight = (frame.height * scaleY).toInt().coerceIn(1, height - top)
    return Bitmap.createBitmap(this, left, top, cropWidth, cropHeight)
}
