package app.feedback

import androidx.core.os.bundleOf
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import util.setResult

class DismissDialogAction(private val dialog: FeedbackSurveyDialog) :
    () -> Unit {
    override fun invoke() {
        // Publishes a true result under KEY_DIALOG before dismissing, so the listener learns the
        // dialog closed.
        setResult(bundleOf("KEY_DIALOG" to true), dialog, "KEY_DIALOG")
        // Allows state loss because this can run from a delayed coroutine after state has been
        // saved.
        dialog.dismissAllowingStateLoss()
    }
}
