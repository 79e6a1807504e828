package app.payment.shared

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import d.a_2

/**
 * Input order is text, subject, and an optional title. The subject also titles the chooser.
 */
class ShareTextContract: a_2<Triple<String, String, String?>, Boolean>() {
    override fun a(
        context: ComponentActivity,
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

        return Intent.createChooser(intent, input.second)
    }

    /**
     * Both OK and canceled report true. Every other result code reports false.
     */
    override fun c(resultCode: Int, intent: Intent?): Boolean {
        return when(resultCode) {
            Activity.RESULT_OK -> {true}
            Activity.RESULT_CANCELED -> {true}
            else -> {false}
        }
    }
}
