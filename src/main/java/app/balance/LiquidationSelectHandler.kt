/*
 * Handles a tap on a liquidation row by opening that liquidation's details with the filterType the
 * list was opened with; the String and DisplayMode arguments are ignored.
 */
package app.balance

import com.melvalor.home.di.balance.LiquidationFragment
import com.melvalor.home.domain.entity.balance.LiquidationData
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe


class LiquidationSelectHandler(private val fragment: LiquidationFragment) : Function3<LiquidationData, String, BalanceAdapter.DisplayMode?, Unit> {
    override fun invoke(liquidationData: LiquidationData, s: String, displayMode: BalanceAdapter.DisplayMode?) {

        with(fragment) {
            // Opens the liquidation's details with the list's period.
            findNavController().navigateSafe(
                BalanceNavDirections.GoToBalanceDetailsAction(
                    liquidationData = liquidationData,
                    filterType = args.filterType
                )
            )

        }
    }
}
