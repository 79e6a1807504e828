/*
 * Stores the given duration on the view model's onlineDisclaimerDuration; it has the same shape as
 * FetchDisclaimerLambda's onResult.
 */
package app.movements.lambdas

import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.home.di.movements.TransactionViewModel

class SetDisclaimerDurationLambda(
    private val viewModel: TransactionViewModel,
) :
    (DisclaimerDuration) -> Unit {
    override fun invoke(duration: DisclaimerDuration) {
        viewModel.onlineDisclaimerDuration = duration
    }
}
