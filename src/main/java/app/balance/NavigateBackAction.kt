package app.balance

import com.melvalor.home.di.balance.BalanceFragment
import kotlin.jvm.functions.Function0
import navigation.navController
import navigation.navigateBack

/**
 * Passed as the unauthorized callback so an expired session pops this screen.
 */
class NavigateBackAction(private val fragment: BalanceFragment) : Function0<Unit> {
    override fun invoke() {
        navigateBack(navController(fragment))
    }
}
