package app.balance

import app.ui.pagination.LoadMoreScrollListener
import app.ui2.showView
import com.melvalor.home.di.balance.LiquidationFragment
import databinding.FragmentLiquidationBinding
import utils.isNetworkAvailable

/**
 * The liquidation list's load-more callback: asks for the next page of the balance's liquidations.
 */
class LoadMoreHandler(
    private val receiver: LiquidationFragment
) : (LoadMoreScrollListener.AfterScroll) -> Unit
{
    /**
     * Progress is shown before the request so the user sees loading while the next page is
     * fetched.
     */
    override fun invoke(p1: LoadMoreScrollListener.AfterScroll) {
        (receiver.binding as FragmentLiquidationBinding)
            .loginProgress.showView()
        // Connectivity is checked at call time; the next page is added after the liquidations
        // shown so far (the first page from the navigation arguments until more arrive).
        receiver.liquidationViewModel.loadBalanceDetails(
            showButton = receiver.requireContext().isNetworkAvailable(),
            balancesData = receiver.args.balance,
            liquidationContent = receiver.liquidationContent ?: receiver.args.liquidationContent,
            period = receiver.args.filterType,
            pageNumber = p1.nextPage
        )
    }
}
