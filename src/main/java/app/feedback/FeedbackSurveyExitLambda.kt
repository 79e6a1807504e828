/*
 * Logs an exit analytics event when the survey dialog's state view reports an action, then posts
 * Completed on the view model's uiEvents. It reads the feature from the dialog's navigation
 * arguments and the question from the dialog's feedbackData, so both must be set before it runs.
 */
package app.feedback

import app.dispatch.EventBuilderFactoryAlt
import app.ui2.slugify
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.core_app.viewcustom.stateview.StateView

internal class FeedbackSurveyExitLambda(
    private val dialog: FeedbackSurveyDialog

) : Function1<StateView.ActionType, Unit> {

    /**
     * The action type is not checked, so every action leads to the same log and completion.
     */
    override fun invoke(it: StateView.ActionType) {
        val feature = dialog.navArgs.feature
        val feedbackData = dialog.feedbackData

        dialog.viewModel.logGoogleAnalytics(
            EventBuilderFactoryAlt.create(
                screen = "feedback"
            )
                .setSection("feedback")
                .setMethod(
                    "${feature}__${feedbackData.surveyContent.question.slugify()}"
                )
                .setDetails("feedback_exit_paso3")
                .build()
        )

        dialog.viewModel.uiEvents.postValue(
            LiveDataEvent(
                FeedbackViewState.Completed
            )
        )
    }
}
