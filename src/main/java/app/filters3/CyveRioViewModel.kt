package app.filters3

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import app.rolemenu.MenuConfigProvider
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import paymentapi.PaymentRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Loads establishments once on creation and then per request, keeping paged results in loadedItems
 * and reporting progress through events.
 */
class CyveRioViewModel(
    analytics: AnalyticsTracker,
    private val paymentRepository: PaymentRepository,
    val rolUserFactory: MenuConfigProvider
) : AnalyticsViewModel(analytics) {

    private val loadedItems: ArrayList<EstablishmentItem> = ArrayList()
    var establishments: List<EstablishmentItem> = emptyList()
    private val rolUser: String? by lazy {rolUserFactory.getMenuConfig()}

    /**
     * Starts in the Initial state so observers see a value before any load has run.
     */
    val events =  y_2<LiveDataEvent<ServiceResult>>().apply{ this.j(LiveDataEvent(ServiceResult.Initial.instance)) }

    init {
        viewModelScope.launch(block = LoadEstablishmentsCoroutine(this, null))
    }

    fun loadEstablishments(
        loadLocalEstablishments: Boolean,
        page: Int = 0,
        pageSize: Int = 40,
        clearEstablishments: Boolean = false,
        filters: HashMap<String, Any>,
    ) {
        // When local loading is off, nothing is fetched: the list is emptied and Success is posted
        // at once.
        if(!loadLocalEstablishments) {
            loadedItems.clear()
            events.j(LiveDataEvent(ServiceResult.Success.instance))
        } else {
            // A cleared reload goes back to Initial first, so observers treat what follows as a
            // fresh first page.
            if (clearEstablishments) {
                loadedItems.clear()
                this.events.j(LiveDataEvent(ServiceResult.Initial.instance))
            }

            viewModelScope.launch(
                block = LoadPaymentHistoryCoroutine(filters, this, page, pageSize, null)
            )
        }
    }
}
