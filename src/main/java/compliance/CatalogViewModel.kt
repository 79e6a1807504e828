/*
 * Fetches four reference catalogs for a compliance screen and reports the combined outcome through
 * one event stream. The caller decides whether loading is needed; otherwise success is reported at
 * once. When loading, an initial event is posted, the catalogs are requested, and a single success
 * or error event follows.
 */
package compliance

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.result.ApiError
import app.domain.result.ApiResult
import app.data.remote.CatalogRepository
import app.state.ScreenErrorState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.catalogs.CatalogType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

internal class CatalogViewModel(
    analytics: AnalyticsTracker,
    private val repository: CatalogRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Events are posted with value, which is done from the main thread here since viewModelScope
     * runs on the main dispatcher.
     */
    val catalogEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()

    // Loads every catalog one after another and pairs each result with its type.
    private suspend fun catalogFetchers(): List<Pair<CatalogType, ApiResult<*>>> {
        return listOf(
            CatalogType.NATIONALITY to repository.getNationalities(),
            CatalogType.PEP         to repository.getPepCategories(),
            CatalogType.PROVINCE    to repository.getProvinces(),
            CatalogType.OFFICE      to repository.getOffices()
        )
    }

    fun requestCatalogs(shouldLoad: Boolean) {
        if (!shouldLoad) {
            catalogEvents.value = LiveDataEvent(ServiceResult.Success)
            return
        }

        catalogEvents.value = LiveDataEvent(ServiceResult.Initial)

        viewModelScope.launch {
            // Each result is already complete when wrapped in async, so join and await return it
            // without further waiting.
            val results = catalogFetchers()
                .map { (type, result) ->
                    val deferred = async { result }
                    deferred.join()
                    type to deferred.await()
                }

            // One failing catalog is enough; with PROVINCE failing and three succeeding, exactly
            // one error event is posted.
            val hasError = results.any { (_, result) -> result is ApiResult.Failure }

            if (!hasError) {
                catalogEvents.value = LiveDataEvent(ScreenErrorState.Dismissed)
            } else {
                // The error carries a fixed message and does not say which catalog failed.
                val errorEvent = ApiError(message = "fail")
                catalogEvents.value = LiveDataEvent(ServiceResult.ErrorServices(errorEvent))
            }
        }
    }
}
