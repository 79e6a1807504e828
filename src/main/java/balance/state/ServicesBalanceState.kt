/*
 * States for the services balance list screen, delivered as ServiceResult values. A success
 * carries the loaded balances with paging data, plus the current filters, brand and period. The
 * other states ask to open the filters for a period, report an empty filter result or an error
 * with a screen title resource, or carry a list of ints for ShowTutors.
 */
package balance.state

import androidx.annotation.StringRes
import app.balance.BalanceAdapter
import app.filters.FilterChipAdapter
import app.welmenia.filter.LiquidationScreenConfig
import app.ui.pagination.LoadMoreScrollListener
import com.melvalor.home.domain.entity.balance.BalancesData
import ui.base.ServiceResult

sealed class ServicesBalanceState : ServiceResult {

    /**
     * Only establishmentSelected, brand and filters have defaults, all null. The scroll data, the
     * balances list and the period must always be given.
     */
    data class ServicesSuccessfulBalancesState(
        val establishmentSelected: BalanceAdapter.DisplayMode? = null,
        val infiniteScrollData: LoadMoreScrollListener.ScrollData,
        val balancesDataList: List<BalancesData>,
        val brand: String? = null,
        val filters : List<FilterChipAdapter.FilterItem>? = null,
        val balancePeriod: LiquidationScreenConfig
    ) : ServicesBalanceState()

    data class GoToFilters(val balancePeriod: LiquidationScreenConfig)
        : ServicesBalanceState()

    /**
     * filters defaults to null, while the title resource is required.
     */
    data class FilterEmpty(val filters: List<FilterChipAdapter.FilterItem>? = null,
                                @StringRes val titleScreen: Int)
        : ServicesBalanceState()

    data class ErrorServicesBalance(@StringRes val titleScreen: Int)
        : ServicesBalanceState()

    data class ShowTutors(val tutors: List<Int>) : ServicesBalanceState()

}
