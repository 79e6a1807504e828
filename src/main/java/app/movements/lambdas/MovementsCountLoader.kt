/*
 * Suspending loader that reads a count from the view model's main filter repository and stores it
 * in the view model's filterCount.
 */
package app.movements.lambdas

import com.melvalor.home.di.movements.TransactionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Obtiene el conteo desde [TransactionViewModel.filterRepository] y lo publica en
 * [TransactionViewModel.filterCount].
 */
internal class MovementsCountLoader(
    private val viewModel: TransactionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If this call throws, the exception propagates and filterCount keeps its previous value.
        val count = viewModel.mainFilterRepository.getFilterCount()
        viewModel.filterCount.value = count
    }
}
