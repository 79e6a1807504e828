/*
 * Holds state for a paged payment history screen with establishment filters. It loads
 * establishments on creation and again through loadFilters, and pages history into loadedItems
 * through loadEstablishments. Events carries the request state as LiveDataEvent values, starting
 * at Initial. Loads run in viewModelScope, so they stop when the view model is cleared.
 */
package app.filters3

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.rolemenu.MenuConfig
import app.rolemenu.MenuConfigProvider
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import paymentapi.PaymentApi
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class CyveRioViewModel(
    analytics: AnalyticsTracker,
    val paymentRepository: PaymentApi,
    val rolUserFactory: MenuConfigProvider
) : AnalyticsViewModel(analytics) {

    /**
     * Accumulates history across pages; only a reset load or a non-local load empties it.
     */
    val loadedItems: ArrayList<PaymentHistoryData> = ArrayList()
    var establishments: List<EstablishmentItem> = emptyList()
    /**
     * Reads the menu config on first access, not at construction.
     */
    val rolUser: MutableLiveData<MenuConfig> by lazy { MutableLiveData(rolUserFactory.getMenuConfig()) }

    val events =  MutableLiveData<LiveDataEvent<ServiceResult>>().apply{ this.postValue(LiveDataEvent(ServiceResult.Initial)) }

    init {
        viewModelScope.launch { loadEstablishmentsCoroutine() }
    }

    fun loadEstablishments(
        loadLocalEstablishments: Boolean,
        page: Int = 0,
        pageSize: Int = 40,
        clearEstablishments: Boolean = false,
        filters: HashMap<String, FilterData>,
    ) {
        // Without local loading nothing is fetched: the list is emptied and Success is posted at
        // once.
        if(!loadLocalEstablishments) {
            loadedItems.clear()
            events.postValue(LiveDataEvent(ServiceResult.Success))
        } else {
            // A reset, such as the tablet overload called with reset true, which gives page 0 and
            // pageSize 40, drops old pages and posts Initial before the new load starts.
            if (clearEstablishments) {
                loadedItems.clear()
                this.events.postValue(LiveDataEvent(ServiceResult.Initial))
            }

            viewModelScope.launch { loadPaymentHistoryCoroutine(filters, page, pageSize) }
        }
    }

    /**
     * The history screen's load: from the first page when [reset], with bigger pages on tablets.
     */
    fun loadEstablishments(isTablet: Boolean, reset: Boolean, filters: HashMap<String, FilterData>) =
        loadEstablishments(
            loadLocalEstablishments = true,
            pageSize = if (isTablet) 40 else 20,
            clearEstablishments = reset,
            filters = filters
        )

    /** Logs a tap or screen event of the history. */
    fun trackEvent(event: GoogleAnalyticsEvent) = logGoogleAnalytics(event, null)

    /** Refreshes the establishments the filters offer, before the filter screen opens. */
    fun loadFilters() {
        viewModelScope.launch { loadEstablishmentsCoroutine() }
    }
}
