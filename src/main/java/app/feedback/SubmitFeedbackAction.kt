/*
 * Sends one feedback through the view model's repository and reports the result on the view
 * model's submitState. A success with data posts a ShowTagsFeedback event wrapped in
 * LiveDataEvent. A failure stores whatever navigateWithResult returns for the reference.
 */
package app.feedback

import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.onFailure
import app.domain.result.onSuccess

internal class SubmitFeedbackAction(
    private val viewModel: FeedbackSurveyViewModel,
    private val feedback: Feedback,
    private val reference: String
) {
    suspend operator fun invoke() {
        viewModel.repository.sendFeedback(feedback)
            .onSuccess { data ->
                // Tags are only shown when the server returned feedback data
                data?.run {
                    viewModel.submitState.value = LiveDataEvent(
                        FeedbackViewState.ShowTagsFeedback(this)
                    )
                }
            }
            .onFailure {
                // The navigateWithResult result is assigned straight to submitState, so it must
                // have the type submitState holds; true is passed on every failure.
                viewModel.submitState.value =
                    viewModel.navigateWithResult(
                        reference,
                        true
                    )
            }
    }
}
