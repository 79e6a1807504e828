/*
 * Asks the feedback repository whether the liquidation survey applies and reports the answer
 * through onResult, always paired with the liquidation feature's acronyms.
 */
package balance.details

import app.domain.result.ApiResult
import app.domain.result.onFailureSuspend
import app.domain.result.onSuccessSuspend
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData

class ConfirmDialogAction(
    private val viewModel: BalanceDetailsController,
    private val onResult: (Boolean, String) -> Unit
) {
    suspend operator fun invoke() {
        val result: ApiResult<FeedbackQualificationData> =
            viewModel.feedbackRepository.getFeedbackQualification(Features.LIQUIDATION.acronyms)

        result.onSuccessSuspend<FeedbackQualificationData?> {
            // A null body counts as not offered, and a failure also gives false.
            onResult(it != null && it.qualification, Features.LIQUIDATION.acronyms)
        }.onFailureSuspend {
            onResult(false, Features.LIQUIDATION.acronyms)
        }
    }
}
