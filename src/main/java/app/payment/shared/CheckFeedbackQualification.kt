/*
 * Asks the feedback repository whether the payment-button feature qualifies for feedback and
 * passes the answer, together with the feature's acronym, to callback.
 */
package app.payment.shared

import app.domain.result.onFailureSuspend
import app.domain.result.onSuccessSuspend
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData

/* EXECUTE THIS METHOD TO GET THE FEEDBACK QUALIFICATION */
suspend fun checkFeedbackQualification(
    viewModel: PaymentSharedViewModel,
    callback: (Boolean, String) -> Unit
) {
    viewModel.feedbackRepository.getFeedbackQualification(Features.PAYMENT_BUTTON.acronyms)
        .onSuccessSuspend<FeedbackQualificationData?> {
            // A null payload counts as not qualified, and so does a failure.
            callback(it?.qualification ?: false, Features.PAYMENT_BUTTON.acronyms)

        }.onFailureSuspend {
            callback(false, Features.PAYMENT_BUTTON.acronyms)
        }
}
