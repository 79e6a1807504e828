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
    if (!compress(Bitmap.CompressFormat.JPEG, 90, stream)) return null
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}
