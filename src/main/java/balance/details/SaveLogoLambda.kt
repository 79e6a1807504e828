/*
 * Copies the downloaded body held in the controller's logoFile into the uri the user picked, on
 * the IO dispatcher, then posts ShareFileState.SharedFile with that uri and the resulting path.
 */
package balance.details

import android.content.ContentResolver
import android.net.Uri
import app.ui2.FileCopyLambda
import balance.state.ShareFileState
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SaveLogoLambda(
    private val viewModel: BalanceDetailsController,
    private val sourceUri: Uri,
    private val resolver: ContentResolver
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // With no successful download logoFile is null, so nothing is copied or posted.
        viewModel.logoFile?.let { logoFile ->
            val path = coroutineScope.async {
                withContext(Dispatchers.IO) {
                    FileCopyLambda(resolver, sourceUri, logoFile).copyFile()
                }
            }.await()

            // A null copy result keeps the path stored by the download.
            viewModel.logoPath = path ?: viewModel.logoPath
            viewModel.mutableLiquidationEvent.value =
                LiveDataEvent(ShareFileState.SharedFile(sourceUri, viewModel.logoPath))
        }
    }
}
