package balancemodel

import com.melvalor.home.di.balance.BalanceViewModel.FilterPeriod
import com.melvalor.home.domain.entity.balance.LiquidationData

/**
 * What the balance details screen loads: the period of the balance ([balanceType]) and the
 * liquidation it details ([balanceId]).
 */
data class BalanceDetailsArgs(
    val balanceType: FilterPeriod,
    val balanceId: LiquidationData
)
