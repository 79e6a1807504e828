package app.feedback

import androidx.navigation.fragment.b_2
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.viewcustom.stateview.StateView

class SkipFeedbackAction(private val dialog: FeedbackSurveyDialog) :
    (StateView.ActionType) -> Unit {
    /**
     * Skipping still submits, marked with the SKIP screen state, so the skip is reported with the
     * current feature and data.
     */
    override fun invoke(action: StateView.ActionType) =
        dialog.viewModel.run {
            submitFeedback(
                isNetworkConnection = b_2.e0(dialog.requireContext()),
                feature = dialog.navArgs.feature,
                feedbackData = dialog.feedbackData,
                screenState = FeedbackViewModel.ScreenState.SKIP
            )
        }
}
