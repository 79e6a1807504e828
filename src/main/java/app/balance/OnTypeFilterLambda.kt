/*
 * Chip callback that clears the tapped filter type and reloads balances for the fragment's
 * selected period.
 */
package app.balance

import com.melvalor.home.di.balance.BalanceFragment
import app.filters.FilterChipAdapter

internal class OnTypeFilterLambda(
    private val fragment: BalanceFragment,
) : (String, FilterChipAdapter.FilterType) -> Unit {
    override fun invoke(value: String, typeFilter: FilterChipAdapter.FilterType) {
        fragment.filterStore.resetFilter(null, typeFilter)
        // The reload runs after the reset, so it sees the updated filters.
        fragment.loadBalances(fragment.selectedPeriod)
    }
}
