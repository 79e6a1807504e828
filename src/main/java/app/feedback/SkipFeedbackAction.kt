/*
 * Turns any state-view action into a skip submission, passing the current network availability,
 * feature and survey data to the view model with ScreenState.SKIP. The action type itself is
 * ignored.
 */
package app.feedback

import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.viewcustom.stateview.StateView
import utils.isNetworkAvailable

class SkipFeedbackAction(private val dialog: FeedbackSurveyDialog) :
    (StateView.ActionType) -> Unit {
    override fun invoke(action: StateView.ActionType) =
        dialog.viewModel.run {
            submitFeedback(
                isNetworkConnection = dialog.requireContext().isNetworkAvailable(),
                feature = dialog.navArgs.feature,
                feedbackData = dialog.feedbackData,
                screenState = FeedbackSurveyViewModel.ScreenState.SKIP
            )
        }
}
