/*
 * Refreshes balances by fetching establishments, clearing their selection and saving them, then
 * restarting the balance fetch from page zero with no filters.
 */
package app.balance

import com.melvalor.home.di.balance.BalanceViewModel
import kotlinx.coroutines.CoroutineScope
import network.onSuccess
import java.util.HashMap

internal class RefreshBalancesLambda(
    private val viewModel: BalanceViewModel,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.establishmentsRepository.fetchEstablishments().onSuccess {
            // Deselect every establishment and store them before reloading from the first page.
            it?.forEach { e -> e.selected = false }

            // A null list skips the save, but the page reset and the fetch below still run.
            it?.let {
                viewModel.establishmentsRepository.saveEstablishments(it)
            }

            // The page goes back to 0 before the fetch, which passes an empty filter map and true
            // for the reset flag.
            viewModel.mainFilterRepository.setPage(0)
            viewModel.fetchBalances(
                forceRefresh,
                viewModel.period,
                40,
                0,
                HashMap(),
                true
            )
        }
    }
}
