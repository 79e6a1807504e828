/*
 * Runs the liquidation survey check as a suspend call through the view model's feedback repository
 * and passes onResult the verdict with the feature acronym.
 */
package app.balance

import com.melvalor.core_app.domain.entity.Features
import app.domain.result.onFailure
import app.domain.result.onSuccess

class FeedbackQualificationCoroutine(
    private val balanceViewModel: BalanceListViewModel,
    private val onResult: (Boolean, String) -> Unit
) {

    suspend operator fun invoke() {

        balanceViewModel
            .feedbackRepository
            .getFeedbackQualification(Features.LIQUIDATION.acronyms)
            .onSuccess {
                // A null body, or a qualification that is not exactly true, counts as false.
                onResult(it?.qualification == true, Features.LIQUIDATION.acronyms)
            }
            .onFailure {
                onResult(false, Features.LIQUIDATION.acronyms)
            }

    }
}
