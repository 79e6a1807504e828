/*
 * A () -> Unit callback that pops the liquidation fragment's navigation back stack whenever it
 * runs.
 */
package app.balance

import androidx.navigation.fragment.findNavController
import com.melvalor.home.di.balance.LiquidationFragment

class PopBackNavigationAction(private val fragment: LiquidationFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
