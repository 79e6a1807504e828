package app.balance

import balance.state.ServicesBalanceState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceFragment

/**
 * show filter fragment
 */
internal class ShowBalanceFilterLambda(private val fragment: BalanceFragment) : () -> Unit {

    override fun invoke() {

        // The empty state is set before the filter state is emitted. Each block calls
        // createPeriodData() separately, so the two results are independent values.
        fragment.viewModel.run {
            setEmptyState(
                buttonText = createPeriodData()
                    .emptyStateIcon,
                action = null
            )
        }

        // Emitting GoToFiltersState is what triggers showing the filter screen.
        fragment.viewModel.run {
            mutableStateLiveData
                .value = LiveDataEvent(
                ServicesBalanceState.GoToFiltersState(
                    shouldShowFilter = createPeriodData()
                )
            )
        }

    }
}
