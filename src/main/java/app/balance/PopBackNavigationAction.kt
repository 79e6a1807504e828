package app.balance

import app.navigation.NavigationUtils
import com.melvalor.home.di.balance.LiquidationFragment

/**
 * A () -> Unit so it can be passed directly as a callback.
 */
class PopBackNavigationAction(private val fragment: LiquidationFragment) : () -> Unit {
    override fun invoke() {
        NavigationUtils.findNavController(fragment).i()
    }
}
