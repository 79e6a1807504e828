/*
 * Fetches the survey in the view model's scope and posts the outcome on loadState. A non-null
 * survey logs a first-step analytics event and posts ShowFeedback, and a null survey posts
 * FeedbackError(true). A failed request goes through navigateWithResult, which logs an error event
 * and yields FeedbackError(true). Results are posted, so getSurvey's Initial is set first and the
 * outcome arrives later.
 */
package app.feedback

import androidx.lifecycle.viewModelScope
import app.domain.result.onError
import app.domain.result.onSuccess
import tracking.EventBuilderFactory
import app.ui2.slugify
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch

internal fun FeedbackSurveyViewModel.loadFeedback(
    feature: String
) {

    viewModelScope.launch {

        // getFeedback takes no feature. The feature only shapes the analytics method and the error
        // event.
        repository.getFeedback()
            .onSuccess { feedbackData ->

                if (feedbackData != null) {

                        logGoogleAnalytics(
                            EventBuilderFactory.createEvent(
                                "feedback"
                            )
                            .setSection("feedback")
                            .setMethod(
                                "${feature}__${feedbackData.surveyContent.question.slugify()}"
                            )
                            .setFunnelStep("feedback_paso_1")
                            .build()
                        )

                        loadState.postValue(
                            LiveDataEvent(
                                FeedbackViewState.ShowFeedback(feedbackData = feedbackData)
                            )
                        )

                } else {

                    loadState.postValue(
                        LiveDataEvent(FeedbackViewState.FeedbackError(true))
                    )
                }
            }
            .onError {

                loadState.postValue(
                    navigateWithResult(
                        feature = feature,
                        isNetworkConnection = true
                    )
                )
            }
    }

}
