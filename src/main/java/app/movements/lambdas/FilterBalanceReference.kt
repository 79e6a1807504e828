/*
 * Handler for a balance filter chip that records the balance on the filter view model and then
 * reloads movements with the fragment's current filters and movements type.
 */
package app.movements.lambdas

import androidx.navigation.fragment.e0
import com.melvalor.core_app.adapters.filters.FilterChipsAdapter
import com.melvalor.home.di.movements.TransferMovementsFragment

class FilterBalanceReference(
    private val fragment: TransferMovementsFragment,
) : (String, FilterChipsAdapter.TypeFilter) -> Unit {
    override fun invoke(balance: String, filterType: FilterChipsAdapter.TypeFilter) {
        // Runs before the reload, so the selectedFilters read below are taken after filterBalance
        // has been applied.
        this.fragment.getFilterViewModel().filterBalance(balance, filterType)

        this.fragment.getTransactionViewModel().loadMoreMovements(
            this.fragment.requireContext().e0(),
            filters = this.fragment.getFilterViewModel().selectedFilters,
            movementsType = this.fragment.movementsType
        )
    }
}
