/*
 * Callback that asks the balance screen's view model to reload balances, passing the value that
 * b_2.e0 returns for the fragment's context.
 */
package app.balance

import androidx.navigation.fragment.b_2
import com.melvalor.home.di.balance.BalanceFragment

/**
 * reload all balances
 */
internal class ReloadBalancesLambda(private val fragment: BalanceFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.reloadBalances(
            b_2.e0(
                fragment.requireContext()
            )
        )
    }
}
