/*
 * Navigates up from the balance fragment; LoadBalanceAction passes it as the unauthorized callback
 * of the balances fetch.
 */
package app.balance

import com.melvalor.home.di.balance.BalanceFragment
import kotlin.jvm.functions.Function0
import androidx.navigation.fragment.findNavController


class NavigateBackAction(private val fragment: BalanceFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
