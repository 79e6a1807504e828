/*
 * Defines the closed set of screen states the feedback flow can be in, each usable wherever a
 * ServiceResult is expected.
 */
package app.feedback

import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import ui.base.ServiceResult

sealed class FeedbackViewState : ServiceResult {
    object Idle : FeedbackViewState()
    object Loading : FeedbackViewState()
    data class ShowFeedback(val feedbackData: FeedbackData) : FeedbackViewState()
    /**
     * ShowTagsFeedback holds the same data type as ShowFeedback, so only the subtype tells the two
     * presentations apart.
     */
    data class ShowTagsFeedback(val feedbackData: FeedbackData) : FeedbackViewState()
    object Completed : FeedbackViewState()
    data class FeedbackError(val isNetworkConnection: Boolean) : FeedbackViewState()
}
