package app.balance

import app.domain.result.ApiResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.domain.entity.balance.BalancesData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ui.base.ServiceResult

class BalanceLoadLambda(
    private val model: BalanceViewModel,
    private val pageNumber: Int,
    private val pageSize: Int,
    private val balancesData: BalancesData,
    private val mode: BalanceAdapter.DisplayMode
) {
    /**
     *
     * Asynchronously loads welmenia for the specified balance data.
     *
     * This function first awaits the result of retrieving favorite establishment IDs.
     * If successful, it retrieves the current value of the `period2` LiveData from the [BalanceViewModel]
     * and the fetched favorite IDs, then invokes [loadWelmenia], passing along the current parameters.
     * If the request for favorite IDs fails, it updates the `mutableStateLiveData` with an error.
     *
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The call is started with async and awaited immediately, so this function suspends until
        // the favorite IDs arrive and only then reads period2 or touches any LiveData.
        val result = (scope.async {
            model.establishmentsRepository.getFavoriteIds()
        }).await()
        when(result) {
            is ApiResult.Success -> {
                // The period is read at this point, after the await, so a change made while the
                // favorites were loading is used.
                model.loadWelmenia(
                    model,
                    model.period.value,
                    pageNumber,
                    pageSize,
                    balancesData,
                    mode,
                    result.value
                )
            }
            is ApiResult.Failure -> {
                // On failure nothing is loaded and only an error event is posted, leaving the
                // current list as it is.
                model.mutableStateLiveData.setValue(
                    LiveDataEvent<ServiceResult>(ServiceResult.Error(result.error))
                )
            }
        }
    }
}
