/*
 * Copies the response body kept in vm.savedFile to the given Uri. It then emits a SharedFile event
 * carrying that Uri and the current file name. If no body has been saved, the function returns
 * without emitting anything.
 */
package app.ui.details

import android.content.ContentResolver
import android.net.Uri
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import balance.state.ShareFileState
import app.ui2.FileCopyLambda

internal suspend inline fun CoroutineScope.saveFile(
    vm: UnifiedDetailsViewModel,
    fileUri: Uri,
    contentResolver: ContentResolver
) {
    val currentFile = vm.savedFile ?: return
    val name = async {
        FileCopyLambda(contentResolver, fileUri, currentFile).copyFile()
    }.await()
    // A null result from copyFile keeps the previous fileName.
    name?.let { vm.fileName = it }
    vm.mutableEvents.value =
        LiveDataEvent(ShareFileState.SharedFile(fileUri, vm.fileName))
}
