/*
 * Tracks file sharing: Idle and Dismissed carry nothing, while SharedFile pairs the file's Uri
 * with its name.
 */
package balance.state

import android.net.Uri
import ui.base.ServiceResult

sealed class ShareFileState : ServiceResult {

    object Idle : ShareFileState()

    object Dismissed : ShareFileState()

    data class SharedFile(val uri: Uri, val name: String) : ShareFileState()
}
