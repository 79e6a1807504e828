/*
 * Behaves exactly like StateViewRetryAction, so any state-view action simply calls the dialog's
 * sendFeedback again.
 */
package app.feedback

import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.viewcustom.stateview.StateView

class StateViewRetryAlternate(private val dialog: FeedbackSurveyDialog) :
    (StateView.ActionType) -> Unit {
    override fun invoke(action: StateView.ActionType) = dialog.sendFeedback()
}
