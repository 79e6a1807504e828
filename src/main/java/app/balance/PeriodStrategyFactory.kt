/*
 * Chooses the liquidation screen configuration for a period: DAILY gets a daily config, and every
 * other period gets the monthly one, as a new instance on each call.
 */
package app.balance

import app.welmenia.filter.DailyLiquidationConfig
import app.welmenia.filter.LiquidationScreenConfig
import app.welmenia.filter.MonthlyLiquidationConfig
import com.melvalor.home.di.balance.BalanceViewModel

object PeriodStrategyFactory {

    fun createStrategy(period: BalanceViewModel.FilterPeriod): LiquidationScreenConfig {

        return when (period) {
            BalanceViewModel.FilterPeriod.DAILY -> DailyLiquidationConfig()
            else -> MonthlyLiquidationConfig()
        }

    }
}
