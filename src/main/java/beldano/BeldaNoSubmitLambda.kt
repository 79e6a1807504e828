/*
 * Asks the feedback repository whether feedback should be requested for the paper request feature,
 * and reports the answer through a callback. invoke starts a coroutine in the view model's scope,
 * which runs the suspending request. The request's success and error outcomes are each turned into
 * one callback call. The callback always receives the feature's acronym, together with true only
 * when the returned qualification is true.
 */
package beldano

import androidx.lifecycle.viewModelScope
import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoViewModel
import kotlinx.coroutines.launch

class BeldaNoSubmitLambda(
    val viewModel: BeldaNoViewModel,
    val callback: (Boolean, String) -> Unit
) {
    operator fun invoke() {
        // The coroutine is tied to the view model's scope, so the request is cancelled when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            BeldaNoRequestLambda(viewModel, callback).invoke()
        }
    }

    class BeldaNoRequestLambda(
        val viewModel: BeldaNoViewModel,
        val callback: (Boolean, String) -> Unit
    ) {

        suspend operator fun invoke() {
            val result = viewModel.feedbackRepository.getFeedbackQualification(Features.PAPER_REQUEST.acronyms)
            // Each outcome invokes exactly one of these handlers, and both end in the same
            // callback.
            result.onSuccess(FeedbackQualificationLambda(callback)::invoke)
                .onError(BeldaNoErrorLambda(callback)::invoke)
        }

        class FeedbackQualificationLambda(val callback: (Boolean, String) -> Unit) {
            operator fun invoke(data: FeedbackQualificationData?) {
                // Null data, or a qualification that is not true, reports false.
                callback(data?.qualification == true, Features.PAPER_REQUEST.acronyms)
            }
        }

        class BeldaNoErrorLambda(val callback: (Boolean, String) -> Unit) {
            operator fun invoke(error: ApiError) {
                // The error's contents are dropped, so a failure looks the same to the caller as a
                // negative answer.
                callback(false, Features.PAPER_REQUEST.acronyms)
            }
        }

    }
}
