/*
 * Scroll callback that shows the progress view, then fetches the next page of balances for the
 * fragment's selected period and active filters.
 */
package app.balance

import com.melvalor.home.di.balance.BalanceFragment
import app.ui2.showView
import utils.isNetworkAvailable
import app.ui.pagination.LoadMoreScrollListener

internal class OnLoadMoreReference(
    private val fragment: BalanceFragment,
) : (LoadMoreScrollListener.AfterScroll) -> Unit {
    override fun invoke(afterScroll: LoadMoreScrollListener.AfterScroll) {
        with(fragment) {
            binding.loginProgress.showView()
            // The page and size come from the scroll event; isResetList is false here, whereas the
            // refresh path passes true.
            viewModel.fetchBalances(
                requireContext().isNetworkAvailable(),
                selectedPeriod,
                afterScroll.nextPage,
                afterScroll.size,
                filterStore.activeFilters,
                isResetList = false
            )
        }
    }
}
