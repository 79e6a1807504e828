/*
 * Runs as a suspend block inside a coroutine scope, first fetching favorite ids from the owner's
 * establishments repository and then branching on the result. On success it hands the ids, the
 * paging values and the balance's date to the owner's loadWelmenia; on failure it posts the error
 * into the owner's feedback state.
 */
package app.balance

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.domain.result.ApiResult
import ui.base.ServiceResult

/**
 * Loads favorite establishment ids, then asks the owner to load welmenia for them. A failed
 * lookup becomes an error event and nothing else is loaded.
 */
internal class LoadBalancesLambda(
    private val owner: BalanceListViewModel,
    private val filterPeriod: BalanceViewModel.FilterPeriod,
    private val page: Int,
    private val pageSize: Int,
    private val balancesData: BalancesData,
    private val welmeniaContent: WelmeniaContent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The async result is awaited at once, so the lookup finishes before the when below and no
        // other work overlaps with it.
        val favoriteIds = scope.async {
            owner.establishmentsRepository.getFavoriteIds()
        }.await()
        when (favoriteIds) {
            is ApiResult.Success -> {
                // The filter's value and the balance's own date scope the request, while
                // balancesData and welmeniaContent are passed through unchanged.
                owner.loadWelmenia(
                    filterPeriod.value,
                    page,
                    pageSize,
                    balancesData.date,
                    favoriteIds.data,
                    balancesData,
                    welmeniaContent
                )
            }

            is ApiResult.Failure -> {
                owner.mutableFeedbackState.setValue(LiveDataEvent(ServiceResult.Error(favoriteIds.error)))
            }
        }
    }
}
