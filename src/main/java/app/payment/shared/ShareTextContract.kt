/*
 * Opens the system share chooser for a plain-text (text, subject, title) triple and maps the
 * result code it returns to a Boolean.
 */
package app.payment.shared

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context

class ShareTextContract: ActivityResultContract<Triple<String, String, String?>, Boolean>() {
    override fun createIntent(
        context: Context,
        input: Triple<String, String, String?>
    ): Intent {
        val intent = Intent()
        intent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, input.first)
            putExtra(Intent.EXTRA_TITLE, input.third)
            putExtra(Intent.EXTRA_SUBJECT, input.second)
            type = "text/plain"
        }

        // The chooser is titled with the subject; the third element only goes into EXTRA_TITLE.
        return Intent.createChooser(intent, input.second)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // RESULT_OK and RESULT_CANCELED both give true, and any other code gives false.
        return when(resultCode) {
            Activity.RESULT_OK -> {true}
            Activity.RESULT_CANCELED -> {true}
            else -> {false}
        }
    }
}
