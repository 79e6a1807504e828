package app.balance

import androidx.navigation.fragment.b_2
import com.melvalor.home.di.balance.BalanceFragment
import extensions.showView
import app.ui.pagination.LoadMoreScrollListener

internal class OnLoadMoreReference(
    private val fragment: BalanceFragment,
) : (LoadMoreScrollListener.AfterScroll) -> Unit {
    /**
     * Called by the scroll listener to fetch the next page. The progress view is shown before the
     * request starts.
     */
    override fun invoke(afterScroll: LoadMoreScrollListener.AfterScroll) {
        with(fragment) {
            binding.loginProgress.showView()
            // forceRefresh is false, so paging may reuse cached data, and the current filters are
            // kept.
            viewModel.fetchBalances(
                b_2.e0(requireContext()),
                selectedPeriod,
                afterScroll.size,
                afterScroll.nextPage,
                filterStore.filters,
                forceRefresh = false
            )
        }
    }
}
