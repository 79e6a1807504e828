/*
 * Streams a response body into the document at a content Uri, then reads that document's display
 * name from its provider and returns it, or null.
 */
package app.ui2

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import okhttp3.ResponseBody
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileCopyLambda(private val resolver: ContentResolver,
                     private val uri: Uri, private val source: ResponseBody) {
    fun copyFile() : String?{

        try {
            // A null descriptor skips writing silently, and copy errors are printed and swallowed,
            // so the name lookup below still runs and may return a name for an unwritten file.
            resolver.openFileDescriptor(uri, "w")?.use { parcelFileDescriptor ->
                FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fileOS ->

                    val data = ByteArray(1024)
                    var count: Int
                    val input: InputStream = source.source().inputStream()

                    while ((input.read(data).also { count = it }) != -1) {
                        // Only count bytes are written, since the last read may fill part of the
                        // buffer: 2500 bytes go out as 1024, 1024 and 452.
                        fileOS.write(data, 0, count)
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var fileName: String? = null
        val cursor: Cursor? = resolver
            .query(uri, null, null, null, null)
        cursor?.use {
            it.moveToFirst()

            // Note it's called "Display Name".  This is
            // provided by the ContentProvider.
            val columnIndexDisplayName = it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            // Null stays the result when the query gives no cursor or lacks the display-name
            // column.
            if(columnIndexDisplayName != -1) {
                fileName = it.getString(columnIndexDisplayName)
            }
        }

        return fileName
    }
}
