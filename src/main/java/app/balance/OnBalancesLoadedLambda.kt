/*
 * Handles a tap on a balance in the list by logging an analytics event built from the fragment's
 * current period, then asking the view model to load that balance's data.
 */
package app.balance

import com.melvalor.home.di.balance.BalanceFragment
import com.melvalor.home.domain.entity.balance.BalancesData
import utils.isNetworkAvailable

internal class OnBalancesLoadedLambda(
    private val fragment: BalanceFragment,
) : (BalancesData, String, BalanceAdapter.DisplayMode?) -> Unit {
    /**
     * Logs the tap on a balance for the current period, then loads the balance's liquidations.
     */
    override fun invoke(
        balancesData: BalancesData,
        establishmentId: String,
        displayMode: BalanceAdapter.DisplayMode?
    ) {
        with(fragment) {
            viewModel.let { it.logGoogleAnalytics(it.createPeriodData().getRefundLabel(), null) }

            // Network availability is read at the moment of the tap, and a null display mode falls
            // back to ALL.
            viewModel.loadBalancesData(
                requireContext().isNetworkAvailable(),
                balancesData,
                displayMode ?: BalanceAdapter.DisplayMode.ALL
            )
        }
    }
}
