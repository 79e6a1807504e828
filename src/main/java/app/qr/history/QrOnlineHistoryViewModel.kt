package app.qr.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.QrRepository
import app.domain.repository.FeatureRepository
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineData
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * View model to handle qr online history data.
 */
public class QrOnlineHistoryViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository,
    val qualificationRepository: FeatureRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Stores all history items on the list.
     */
    val historyItems: ArrayList<QrOnlineData> = ArrayList()

    /**
     * Componente de observación de las respuestas del la carga.
     */
    val stateEvents: MutableLiveData<LiveDataEvent<ServiceResult>> = MutableLiveData()

    /**
     * Observador de los eventos del detalle.
     */
    val detailEvents: MutableLiveData<LiveDataEvent<ServiceResult>> = MutableLiveData()

    /**
     * Loads a page of the qr online history.
     */
    fun loadHistory(
        loadMore: Boolean = false,
        nextPage: Int = 0,
        limit: Int = 40,
        restart: Boolean = false,
        filters: HashMap<String, FilterData> = HashMap()
    ) {

        // Without loadMore, the list is cleared and Success is posted, and no request is made.
        if (!loadMore) {
            historyItems.clear()
            stateEvents.value = LiveDataEvent(ServiceResult.Success)
        } else {
            // When restart is set, the stored items are cleared and Initial is posted. Initial
            // makes the observer show loading and reset paging before the fetch.
            if (restart) {
                historyItems.clear()
                stateEvents.value = LiveDataEvent(ServiceResult.Initial)
            }
            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModelScope.launch {
                LoadFenteViaAction(
                    this@QrOnlineHistoryViewModel,
                    filters,
                    nextPage,
                    limit
                )()
            }
        }
    }

    public companion object
}
