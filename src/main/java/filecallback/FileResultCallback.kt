/*
 * Wraps a lambda as the callback object PickedFileProcessor calls after a successful copy.
 */
package filecallback

/**
 * Receives the local path of a file the user picked, once it has been copied to the app's cache,
 * and hands it on to [onFile].
 */
class FileResultCallback(private val onFile: (String) -> Unit) {
    fun onFileReady(path: String) = onFile(path)
}
