/*
 * Drives the feedback survey: getSurvey loads a survey onto loadState, and submitFeedback sends an
 * answer and reports the outcome on uiEvents, both through repository calls in viewModelScope.
 * Analytics method strings join the feature and the slugified question with a double underscore,
 * so feature "home" gives "home__" followed by the slug. navigateWithResult is the shared failure
 * path, and navigateToSurvey opens the dialog with the feature argument it reads.
 */
package app.feedback

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.annotation.IdRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.dispatch.EventBuilderFactoryAlt
import app.domain.repository.FeedbackRepository
import app.domain.result.onError
import app.domain.result.onSuccess
import app.navigation.navigateSafe
import app.ui2.slugify
import androidx.core.os.bundleOf
import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.melvalor.core_app.domain.entity.feedback.Question
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class FeedbackSurveyViewModel(

    analytics: AnalyticsTracker,
    val repository: FeedbackRepository

) : AnalyticsViewModel(analytics) {

    val analytics2 = analytics

    val loadState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val submitState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Carries submit and exit results wrapped in LiveDataEvent: Initial, Loading, Idle,
     * FeedbackError, or Completed from the exit handler.
     */
    val uiEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Sent as the answer for an ACTIVE submission. Nothing in this class adds to it, so it must be
     * filled before submitFeedback runs, or an empty list is sent.
     */
    val options = ArrayList<OptionData>()

    /**
     * SKIP sends a placeholder answer and reports Loading whatever the outcome. ACTIVE sends
     * options and reports Idle or FeedbackError.
     */
    enum class ScreenState {
        SKIP,
        ACTIVE
    }

    fun submitFeedback(
        isNetworkConnection: Boolean,
        feature: String,
        feedbackData: FeedbackData,
        screenState: ScreenState
    ) {

        // When offline, nothing is sent and no Initial is posted. Observers get FeedbackError with
        // isNetworkConnection false.
        if (!isNetworkConnection) {
            logGoogleAnalytics(
                feedbackErrorEvent(
                    feature
                ).build()
            )
            uiEvents.postValue(
                navigateWithResult(
                    feature = feature,
                    isNetworkConnection = false
                )
            )
            return
        }

        // Posted before the request is launched. The outcome is posted later from the coroutine.
        uiEvents.postValue(LiveDataEvent(ServiceResult.Initial))

        if (screenState == ScreenState.ACTIVE) {

            logGoogleAnalytics(
                EventBuilderFactoryAlt.create(
                    screen = "feedback"
                )
                .setSection("feedback")
                .setMethod(
                    "${feature}__${feedbackData.surveyContent.question.slugify()}"
                )
                .setDetails("feedback_send_paso2")
                .build()
            )
        }

        // A skipped survey sends a single empty option instead of the selected ones.
        val feedback = Feedback(
            codForm = "",
            question = Question(
                idQuestion = feedbackData.surveyContent.idQuestion,
                idTypeQuestion = feedbackData.surveyContent.idTypeQuestion,
                answer = if (screenState == ScreenState.SKIP) {
                    listOf(OptionData())

                } else {
                    options
                }
            )
        )

        // Runs in viewModelScope, so if the view model is cleared the request is cancelled and no
        // result is posted.
        viewModelScope.launch {

            repository.sendFeedback(feedback = feedback)
                .onSuccess {
                    uiEvents.postValue(
                        if (screenState == ScreenState.SKIP) {
                            LiveDataEvent(
                                FeedbackViewState.Loading
                            )

                        } else {

                            logGoogleAnalytics(
                                GoogleAnalyticsEvent.Builder("feedback_success", mutableMapOf())
                                    .setScreen("feedback_success")
                                    .setSection("feedback_success")
                                    .setMethod(
                                        "${feature}__${feedbackData.surveyContent.question.slugify()}"
                                    )
                                    .setFunnelStep("feedback_success_paso_4")
                                    .build()
                            )

                            LiveDataEvent(
                                FeedbackViewState.Idle
                            )
                        }
                    )
                }
                .onError {
                    // A skip reports Loading even when sending fails. An ACTIVE failure becomes
                    // FeedbackError(true) through navigateWithResult.
                    uiEvents.postValue(
                        if (screenState == ScreenState.SKIP) {
                            LiveDataEvent(
                                FeedbackViewState.Loading
                            )

                        } else {
                            navigateWithResult(
                                feature = feature,
                                isNetworkConnection = true
                            )
                        }
                    )
                }
        }
    }

    /**
     * Loads the feature's survey on loadState (loadFeedback), after Initial; offline it reports
     * FeedbackError without asking.
     */
    fun getSurvey(isNetwork: Boolean, feature: String) {
        loadState.value = LiveDataEvent(ServiceResult.Initial)
        // Uses value rather than postValue, so getSurvey must be called on the main thread. When
        // offline, the error replaces Initial at once.
        if (isNetwork) loadFeedback(feature) else loadState.value = navigateWithResult(feature, false)
    }

    /** Runs fetchViews after a short pause (DelayThenInvoke), in the view model's scope. */
    fun fetchViewsWithDelay(fetchViews: () -> Unit) {
        viewModelScope.launch { DelayThenInvoke(VIEWS_DELAY_MILLIS, fetchViews)() }
    }

    /**
     * Does not navigate. It logs the error event and returns FeedbackError for the caller to post,
     * with isNetworkConnection false when offline and true when the request failed.
     */
    fun navigateWithResult(
        feature: String,
        isNetworkConnection: Boolean
    ): LiveDataEvent<ServiceResult> {

       logGoogleAnalytics(
           feedbackErrorEvent(
               feature
           ).build()
       )

        return LiveDataEvent(
            FeedbackViewState.FeedbackError(
                isNetworkConnection = isNetworkConnection
            )
        )
    }

    companion object {

        private const val VIEWS_DELAY_MILLIS = 500L

        /**
         * The bundle key must be "feature", the key FeedbackSurveyDialogArgs.fromBundle requires.
         * Without it, fromBundle throws IllegalArgumentException.
         */
        fun navigateToSurvey(
            controller: NavController,
            @IdRes actionId: Int,
            feature: String
        ) {

            controller.navigateSafe(
                actionId = actionId,
                args = bundleOf("feature" to feature)
            )
        }
    }
}
