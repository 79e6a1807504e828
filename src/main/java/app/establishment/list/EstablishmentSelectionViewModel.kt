/*
 * Backs an establishment picker. The full list is fetched through the repository once and cached
 * in `establishments`, and the results reach the screen as one-shot events on `events`. A failed
 * fetch sets `hasError` instead. `filterEstablishments` sends a query either to a name search or
 * back to the full list. Reading the selected ids and applying the selection both use the cache.
 */
package app.establishment.list

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import app.domain.repository.EstablishmentRepository

class EstablishmentSelectionViewModel(
    analytics: AnalyticsTracker,
    val repository: EstablishmentRepository
) : AnalyticsViewModel(analytics) {

    /**
     * These are the outcomes the screen receives, each wrapped in a LiveDataEvent; the cases that
     * carry a list hold it as it stood when posted.
     */
    sealed class EstablishmentsEvent {
        object Reset : EstablishmentsEvent()
        object Cleared : EstablishmentsEvent()
        data class EstablishmentsSuccess(val establishmentsDataList: List<EstablishmentsData>) : EstablishmentsEvent()
        data class EstablishmentsSelected(val establishmentsDataList: List<EstablishmentsData>) : EstablishmentsEvent()
        data class CollaboratorEstablishmentsSelected(val establishmentsDataList: List<EstablishmentsData>) : EstablishmentsEvent()
        data class CollabortorEstablishmentsApplySelected(val establishmentsDataList: List<EstablishmentsData>) : EstablishmentsEvent()
        object NoEstablishments : EstablishmentsEvent()
    }

    /**
     * Only a successful full fetch fills this cache; searches never replace it, so it keeps the
     * full list and its isSelected flags.
     */
    var establishments: List<EstablishmentsData> = emptyList()

    val events = MutableLiveData<LiveDataEvent<EstablishmentsEvent>>()

    val hasError = MutableLiveData(false)

    /**
     * With selectAll false only Cleared is posted; otherwise a filled cache is replayed without
     * fetching.
     */
    fun loadEstablishments(selectAll: Boolean) {
        if (!selectAll) {
            events.postValue(LiveDataEvent(EstablishmentsEvent.Cleared))
            return
        }

        if (establishments.isNotEmpty()) {
            events.postValue(LiveDataEvent(EstablishmentsEvent.EstablishmentsSuccess(establishments)))
            return
        }

        // This is posted before the fetch starts, so the screen gets NoEstablishments first and
        // EstablishmentsSuccess only after the fetch succeeds.
        events.postValue(LiveDataEvent(EstablishmentsEvent.NoEstablishments))

        viewModelScope.launch {
            val response = repository.fetchEstablishments()
            when(response) {
                is ApiResult.Success -> {
                    establishments = response.data
                    events.postValue(LiveDataEvent(EstablishmentsEvent.EstablishmentsSuccess(response.data)))
                }

                is ApiResult.Failure -> hasError.postValue(true)
            }
        }
    }

    fun searchEstablishments(query: String) {
        viewModelScope.launch {
            // The query is wrapped in % on both sides, so "caf" is sent as "%caf%".
            val response = repository.searchEstablishments("%$query%")
            when(response) {
                is ApiResult.Success -> {
                    // Keep the selection state of establishments that were already loaded
                    response.data.forEach { updatedItem ->
                        val previous = establishments.find { it.idEstablishment == updatedItem.idEstablishment }
                        // Copies isSelected from the cached item with the same id into the search
                        // result itself; items missing from the cache keep their own flag.
                        if (previous != null) {
                            updatedItem.isSelected = previous.isSelected
                        }
                    }
                    // These use setValue, not postValue, so both events reach active observers in
                    // turn; two postValue calls in a row can merge into the last one.
                    events.value = LiveDataEvent(EstablishmentsEvent.EstablishmentsSuccess(response.data))
                    // The cached list follows the results, so the selection state comes from the
                    // cache rather than from the search results.
                    events.value = LiveDataEvent(EstablishmentsEvent.EstablishmentsSelected(establishments))
                }

                is ApiResult.Failure -> Unit
            }
        }
    }

    /** Logs an analytics event of the establishment picker, then runs [navigation] if given. */
    fun logEvent(event: AnalyticsEvent, navigation: (() -> Unit)?) = logLegacyEvent(event, navigation)

    /** Logs a virtual screen (or tap) of the picker; [sectionCode] is not sent. */
    fun logVirtualScreen(event: AnalyticsEvent, sectionCode: String?) = logLegacyEvent(event, null)

    /**
     * The picker's search: a query of three characters or more searches by name, anything shorter
     * (or none) shows the whole list again.
     */
    fun filterEstablishments(query: String?) {
        // For example, null or "ca" reloads the full list, while "caf" searches.
        if (query != null && query.length >= 3) searchEstablishments(query) else loadEstablishments(true)
    }

    /** The ids of the establishments checked so far, as the collaborator home receives them. */
    fun getSelectedEstablishmentsIds(): Array<String> =
        establishments.filter { it.isSelected }.map { it.idEstablishment }.toTypedArray()

    /**
     * Sends the cached list, flags included, as the applied selection.
     */
    fun applySelection() {
        viewModelScope.launch {
            events.postValue(LiveDataEvent(EstablishmentsEvent.CollabortorEstablishmentsApplySelected(establishments)))
        }
    }
}
