/*
 * Handles a tap on a survey rating option by restyling the option area, then either reporting an
 * offline result at once or building a one-answer Feedback and submitting it. The dialog supplies
 * the context, navigation arguments and survey data. The view model owns submitState, which both
 * branches write.
 */
package app.feedback

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.melvalor.core_app.domain.entity.feedback.Question
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.launch
import ui.base.ServiceResult
import utils.isNetworkAvailable

class OnTapSurveyReference(private val dialog: FeedbackSurveyDialog) :
    (OptionData) -> Unit {
    override fun invoke(data: OptionData) {
        dialog.binding.optionBackground.background =
            ContextCompat.getDrawable(dialog.requireContext(), R.drawable.background_round_10dp_with_stroke)
        dialog.viewModel.run {
            val isNetworkAvailable = dialog.requireContext().isNetworkAvailable()
            val feature = dialog.navArgs.feature
            val feedbackData = dialog.feedbackData
            // When there is no network, no request is made and submitState receives
            // navigateWithResult(feature, false) directly.
            if (!isNetworkAvailable) {
                submitState.value =
                    navigateWithResult(feature, false)
            } else {
                // Setting submitState to Initial before launching replaces any earlier result, so
                // observers do not see a stale outcome while the new submission runs.
                submitState.value = LiveDataEvent(ServiceResult.Initial)
                // The answer list holds only the tapped option, copying just its description and
                // rate, and the first argument is an empty string.
                val feedback = Feedback(
                    "",
                    Question(
                        idQuestion = feedbackData.surveyContent.idQuestion,
                        idTypeQuestion = feedbackData.surveyContent.idTypeQuestion,
                        answer = listOf(
                            OptionData(
                                description = data.description,
                                rate = data.rate
                            )
                        )
                    )
                )
                // The submission runs in viewModelScope, so it belongs to the view model's
                // lifetime rather than the dialog's.
                viewModelScope.launch {
                    SubmitFeedbackAction(this@run, feedback, feature)()
                }
            }
        }
    }
}
