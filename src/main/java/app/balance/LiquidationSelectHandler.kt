package app.balance

import com.melvalor.home.di.balance.LiquidationFragment
import com.melvalor.home.domain.entity.balance.LiquidationData
import kotlin.jvm.functions.Function3
import navigation.navController
import navigation.safeNavigate

/**
 * Item click handler; the String parameter is ignored.
 */
class LiquidationSelectHandler(private val fragment: LiquidationFragment) : Function3<LiquidationData, String, BalanceAdapter.DisplayMode?, Unit> {
    override fun invoke(liquidationData: LiquidationData, s: String, displayMode: BalanceAdapter.DisplayMode?) {

        with(fragment) {
            // Balances are refetched with the current page modality before leaving, with no
            // unauthorized callback.
            balanceViewModel.value.run { fetchBalances(pageModality.code, null) }
            navController(this).safeNavigate(
                LiquidationNavDirections.GoToBalanceDetailsAction(
                    liquidationData = liquidationData,
                    filterType = args.filterType
                )
            )

        }
    }
}
