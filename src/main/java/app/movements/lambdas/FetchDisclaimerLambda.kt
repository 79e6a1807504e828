/*
 * Looks up the disclaimer duration for code through the view model's remote config use case and
 * passes it to onResult; when the lookup yields null, onResult is never called.
 */
package app.movements.lambdas

import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.home.di.movements.TransactionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FetchDisclaimerLambda(
    private val scope: CoroutineScope,
    private val viewModel: TransactionViewModel,
    private val code: String,
    private val onResult: (DisclaimerDuration) -> Unit
) {
    suspend operator fun invoke() {
        // Because await follows async at once, invoke suspends until the lookup in scope finishes.
        scope.async {
            viewModel.remoteConfigUseCase.getDisclaimerDuration(code)
        }.await()?.let {
            onResult(it)
        }
    }
}
