/*
 * The picker's content URI is resolved to a display name, its bytes are copied into cacheDir, and
 * only then is the path passed to FileResultCallback.
 */
package filepicker

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import filecallback.FileResultCallback
import java.io.File

/**
 * Turns a file picked through the system picker (a content URI) into a file of the app's cache,
 * so the upload screens can read it by path.
 */
class PickedFileProcessor(
    private val context: Context,
    private val callback: FileResultCallback,
    private val activity: Activity
) {
    /**
     * Copies [uri] into the cache under the name the provider reports (or a timestamped one) and
     * hands its path to the callback. The copy goes through the content resolver, which works on
     * every [sdkInt], scoped storage included; a URI that cannot be opened reports nothing.
     */
    fun process(uri: Uri, sdkInt: Int) {
        val resolver = activity.contentResolver
        // Only the last '/' segment of the provider's name is kept, and an empty name, "." or ".."
        // is replaced, so the copy always lands directly in cacheDir; a missing name becomes
        // picked_ plus the current millis.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "picked_${System.currentTimeMillis()}"
        // A cached file with the same name is overwritten, since outputStream truncates it.
        val file = File(context.cacheDir, name)
        // copied is true only when openInputStream returned a stream; an IOException during the
        // copy propagates out of use rather than being reported.
        val copied = resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } != null
        if (copied) callback.onFileReady(file.path)
    }
}
