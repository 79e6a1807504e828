package balance.state

import android.content.Intent
import android.net.Uri
import android.app.Activity
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

/**
 * Contrato que abre el selector de archivos de Android (SAF)
 * Permite al usuario elegir donde guarda el archivo
 */
internal class CreatePdfDocumentContract : ActivityResultContract<String, Uri?>() {

    private val mimeType = "application/pdf"

    /**
     * The input becomes the suggested file name. The picker only offers openable PDF destinations.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType
            putExtra(Intent.EXTRA_TITLE, input)
        }
    }

    /**
     * Returns null when the user cancels, and for any result other than OK, so callers must treat
     * null as no file chosen.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.data
        } else {
            null
        }
    }
}
