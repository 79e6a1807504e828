/*
 * Wraps a plain-text ACTION_SEND in a chooser for use with registerForActivityResult. The Triple's
 * first, second and third values become the text, subject and title extras.
 */
package paymentshared

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Shares a payment link through the system chooser. Input: text, subject and an optional title
 * (the subject also titles the chooser). The result is true when the chooser came back, shared or
 * cancelled.
 */
class PaymentResultContract : ActivityResultContract<Triple<String, String, String?>, Boolean>() {

    override fun createIntent(context: Context, input: Triple<String, String, String?>): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, input.first)
            putExtra(Intent.EXTRA_SUBJECT, input.second)
            putExtra(Intent.EXTRA_TITLE, input.third)
            type = "text/plain"
        }
        // The chooser is launched instead of the bare send intent, so the user always picks the
        // target app; input.second also serves as the chooser's title.
        return Intent.createChooser(intent, input.second)
    }

    /**
     * Any other result code, such as RESULT_FIRST_USER, yields false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED
}
