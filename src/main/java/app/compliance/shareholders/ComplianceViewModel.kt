package app.compliance.shareholders

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.domain.result.ApiResult
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.state.ShareholdersState
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Emits LiveDataEvent-wrapped results on events; the shareholder list is fetched only after all
 * four catalogs finish.
 */
class ComplianceViewModel(
    analytics: AnalyticsTracker,
    private val complianceRepository: ComplianceRepository,
    private val catalogsRepository: CatalogRepository,
) : AnalyticsViewModel(analytics) {

    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    fun loadCompliance(isUpdate: Boolean) {
        if (!isUpdate) {
            // Without an update, Success is reported at once and no repository is called.
            events.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        // Initial is emitted before the coroutine starts, so observers see it ahead of any list or
        // error.
        events.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch {
            // The catalogs are loaded in parallel; the shareholders are requested once all have finished
            awaitAll(
                async {
                    catalogsRepository.getPepCategories()
                },
                async {
                    catalogsRepository.getNationalities()
                },
                async {
                    catalogsRepository.getProvinces()
                },
                async {
                    catalogsRepository.getOffices()
                }
            )

            // Runs only after awaitAll returns; a catalog call that throws skips this request.
            when (val result = complianceRepository.getShareholders(null)) {
                is ApiResult.Success -> events.postValue(
                    LiveDataEvent(
                        ShareholdersState.ListShareholders(
                            result.data
                        )
                    )
                )
                is ApiResult.Failure -> events.postValue(
                    LiveDataEvent(
                        ServiceResult.ErrorServices(
                            result.error
                        )
                    )
                )
            }
        }
    }

    /**
     * The list screen's request: loads catalogs and shareholders when there is a connection;
     * without one only Success is reported, as loadCompliance does.
     */
    fun requestShareholders(isNetworkAvailable: Boolean) = loadCompliance(isNetworkAvailable)

    /**
     * The list screen's taps: the dropdown asks for the list again, the add button opens the form.
     */
    fun onAction(action: ShareholdersAction) {
        when (action) {
            is ShareholdersAction.SelectionChanged -> loadCompliance(true)
            ShareholdersAction.OpenEditAction -> events.postValue(LiveDataEvent(ShareholdersState.OpenEdit))
        }
    }
}
