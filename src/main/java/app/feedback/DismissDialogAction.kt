/*
 * Publishes a true result under KEY_DIALOG from the survey dialog, then dismisses the dialog even
 * if its state was already saved.
 */
package app.feedback

import androidx.core.os.bundleOf
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import androidx.fragment.app.setFragmentResult

class DismissDialogAction(private val dialog: FeedbackSurveyDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.setFragmentResult("KEY_DIALOG", bundleOf("KEY_DIALOG" to true))
        dialog.dismissAllowingStateLoss()
    }
}
