/*
 * Reloads by calling the balance fragment's viewModel.updateEstablishments, and does nothing else.
 */
package app.balance

import com.melvalor.home.di.balance.BalanceFragment
import kotlin.jvm.functions.Function0

class ReloadAction(private val fragment: BalanceFragment) : Function0<Unit> {
    override fun invoke() {

        with(fragment) {
            viewModel.updateEstablishments()
        }
    }
}
