package app.balance

import androidx.navigation.fragment.b_2
import com.melvalor.home.di.balance.BalanceFragment
import com.melvalor.home.domain.entity.balance.BalancesData

internal class OnBalancesLoadedLambda(
    private val fragment: BalanceFragment,
) : (BalancesData, String, BalanceAdapter.DisplayMode) -> Unit {
    /**
     * Resets the period to the view model's freshly created period data, then loads the given
     * balances.
     */
    override fun invoke(
        balancesData: BalancesData,
        establishmentId: String,
        displayMode: BalanceAdapter.DisplayMode
    ) {
        with(fragment) {
            // The second argument is null, so only the period itself is set.
            viewModel.let { it.updatePeriod(it.createPeriodData().period, null) }

            viewModel.loadBalancesData(
                b_2.e0(requireContext()),
                balancesData,
                displayMode
            )
        }
    }
}
