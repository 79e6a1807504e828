package chargeback

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.ChargeBackRepository
import app.domain.repository.EstablishmentRepository
import app.domain.result.ApiResult
import app.domain.result.valueOrDefault
import app.state.ChargeBackState
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * View model of the chargeback history (ChargeBackHistoryFragment): loads the chargebacks of the
 * establishments chosen in the main filter page by page and posts each screen state on
 * [chargeBacks] as ChargeBackObserver reads it: Initial while a reset load runs, the accumulated
 * list (SetChargeBackHistory), Initial of ChargeBackState when there are none, ChargeBackError when
 * the service fails, and ServiceResult.Success when there is no connection.
 */
class MainFilterRepository(
    analytics: AnalyticsTracker,
    private val chargeBackRepository: ChargeBackRepository,
    private val establishmentRepository: EstablishmentRepository,
) : AnalyticsViewModel(analytics) {

    val chargeBacks = MutableLiveData<LiveDataEvent<ServiceResult>>()

    private val items = arrayListOf<ChargeBackData>()

    private var loadJob: Job? = null

    /**
     * A reset clears the loaded chargebacks and starts again from the first page; otherwise the
     * page is added to those already loaded.
     */
    fun loadFilter(isConnected: Boolean, reset: Boolean = false, page: Int = 0, limit: Int = PAGE_SIZE) {
        if (!isConnected) {
            chargeBacks.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        if (reset) {
            loadJob?.cancel()
            items.clear()
            chargeBacks.value = LiveDataEvent(ServiceResult.Initial)
        }
        loadJob = viewModelScope.launch {
            val ids = establishmentRepository.getFavoriteIds().valueOrDefault(emptyList())
            val filter = EstablishmentQuery.getQuery(ids).orEmpty()
            val state = when (val result = chargeBackRepository.getChargeBackHistory(if (reset) 0 else page, limit, filter)) {
                is ApiResult.Success -> {
                    items.addAll(result.data.content.orEmpty())
                    if (items.isEmpty()) ChargeBackState.Initial
                    else ChargeBackState.SetChargeBackHistory(items.toList(), result.data)
                }
                is ApiResult.Failure -> ChargeBackState.ChargeBackError
            }
            chargeBacks.value = LiveDataEvent(state)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
