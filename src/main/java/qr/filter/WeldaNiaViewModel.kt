package qr.filter

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.data.remote.QrRepository
import app.qr.state.FenteViaState
import app.rolemenu.MenuConfigProvider
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.domain.entity.qr.TransactionFilterData
import kotlinx.coroutines.launch
import app.domain.result.onFailure
import app.domain.result.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import fentevia.WeldaNiaState

/**
 * Emits filter-loading results and states on resultEvents; loading starts as soon as the view
 * model is created.
 */
class WeldaNiaViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository,
    private val rolUserFactory: MenuConfigProvider
) : AnalyticsViewModel(analytics) {

    val resultEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val statusEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val rolUser by lazy { rolUserFactory.getMenuConfig() }

    //Filters
    var filterData: TransactionFilterData? = null
    lateinit var filters: MutableList<WeldaNiaSealedClass>

    /** Host-screen events: FiltersLoaded when the filter data is already there. */
    val events = MutableLiveData<WeldaNiaState>()

    init {
        loadFilters()
    }

    /**
     * filterData is never assigned in this class, so every call takes the fetch branch unless
     * something else sets it.
     */
    fun loadFilters() {
        if (filterData == null) {
            viewModelScope.launch {
                // Initial goes out before the request so observers can reset or show loading ahead
                // of the outcome.
                resultEvents.postValue(LiveDataEvent(ServiceResult.Initial))
                qrRepository.getTransactionFilters().onSuccess {
                    resultEvents.postValue(LiveDataEvent(FenteViaState.SuccessTransactionFilterData(it)))
                }.onFailure {
                    // A failed filter fetch closes the history rather than offering a retry.
                    resultEvents.postValue(LiveDataEvent(FenteViaState.HistoryClosed))
                }
            }
        } else {
            // With filter data already present, no request is made and only HistoryRetry is
            // emitted.
            resultEvents.postValue(LiveDataEvent(FenteViaState.HistoryRetry))
        }
    }

    /**
     * Called once the host observes its events: with the filter data already loaded (a recreated
     * view) the tabs are rebuilt at once; otherwise the pending filter fetch will build them.
     * Set, not posted: it reaches the view as it starts, so the host's onResume already finds the
     * restored tab (the card payments one reloads with the applied filters).
     */
    fun loadData() {
        if (filterData != null) {
            events.value = WeldaNiaState.FiltersLoaded
        }
    }
}
