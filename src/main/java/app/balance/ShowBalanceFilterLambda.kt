package app.balance

import balance.state.ServicesBalanceState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceFragment

/**
 * show filter fragment
 */
internal class ShowBalanceFilterLambda(private val fragment: BalanceFragment) : () -> Unit {

    override fun invoke() {

        // The tap on the filter is logged before the filter state is emitted. Each block calls
        // createPeriodData() separately, so the two results are independent values.
        fragment.viewModel.run {
            logGoogleAnalytics(
                createPeriodData()
                    .getEmptyStateIcon(),
                null
            )
        }

        // Emitting GoToFilters is what triggers showing the filter screen.
        fragment.viewModel.run {
            mutableStateLiveData
                .value = LiveDataEvent(
                ServicesBalanceState.GoToFilters(
                    balancePeriod = createPeriodData()
                )
            )
        }

    }
}
