/*
 * Starts a balances fetch from the balance screen. It first resets the shared flags callback to
 * false, false, then requests the default page modality, and navigates up through
 * NavigateBackAction when the request is unauthorized.
 */
package app.balance

import app.ui.state.FlagsCallbacks
import com.melvalor.home.di.balance.BalanceFragment
import kotlin.jvm.functions.Function0
import paging.PageModality

class LoadBalanceAction(private val fragment: BalanceFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            (sharedServiceLazy.value as FlagsCallbacks).onFlagsChanged(false, false)
            viewModel.fetchBalances(
                pageModality  = PageModality.DEFAULT.code,
                onUnauthorized = NavigateBackAction(this)
            )
        }
    }
}
