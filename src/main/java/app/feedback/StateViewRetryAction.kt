/*
 * Retries by calling the dialog's sendFeedback again, whatever action type the state view reports.
 */
package app.feedback

import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.viewcustom.stateview.StateView

class StateViewRetryAction(private val dialog: FeedbackSurveyDialog) :
    (StateView.ActionType) -> Unit {
    override fun invoke(action: StateView.ActionType) = dialog.sendFeedback()
}
