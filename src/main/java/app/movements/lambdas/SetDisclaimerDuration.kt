/*
 * A callback that stores the DisclaimerDuration it receives in the view model's
 * unifiedDisclaimerDuration, replacing any earlier value.
 */
package app.movements.lambdas

import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.home.di.movements.TransactionViewModel

class SetDisclaimerDuration(private val viewModel: TransactionViewModel) : (DisclaimerDuration) -> Unit {
    override fun invoke(duration: DisclaimerDuration) {
        viewModel.unifiedDisclaimerDuration = duration
    }
}
