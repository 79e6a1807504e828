/*
 * Loads establishments by id and reports the outcome as one-shot events on resultEvents. A
 * non-empty list is cached in establishments, so later calls repost it at once without fetching.
 * Otherwise Initial is posted, the repository is called in viewModelScope, and Success or Empty
 * follows. A failed fetch posts nothing to resultEvents and only sets errorFlag to true.
 */
package app.establishments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.EstablishmentRepository
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.ApiResult
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import analytics.AnalyticsTracker

class EstablishmentsViewModel(
    analytics: AnalyticsTracker,
    private val establishmentRepository: EstablishmentRepository
) : AnalyticsViewModel(analytics) {

    private var establishments = listOf<EstablishmentsData>()
    val resultEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val errorFlag = MutableLiveData(false)

    fun loadEstablishments(collaboratorEstablishments: List<String>) {
        // Any non-empty cached list is reposted whatever collaboratorEstablishments holds.
        if (establishments.isNotEmpty()){
            resultEvents.postValue(
                LiveDataEvent(
                    EstablishmentsState.EstablishmentsSuccess(establishments)
                )
            )
            return
        }
        resultEvents.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch {
            when (val result =
                establishmentRepository.fetchEstablishmentsByIds(collaboratorEstablishments)) {
                is ApiResult.Success -> {
                    // An empty success result is stored too, so the next call fetches again
                    // instead of reposting.
                    establishments = result.data
                    if (establishments.isNotEmpty()) {
                        resultEvents.postValue(
                            LiveDataEvent(
                                EstablishmentsState.EstablishmentsSuccess(establishments)
                            )
                        )
                    } else {
                        resultEvents.postValue(
                            LiveDataEvent(
                                EstablishmentsState.Empty
                            )
                        )
                    }
                }
                is ApiResult.Failure -> {
                    errorFlag.postValue(true)
                }
            }
        }
    }

    /**
     * Both states implement ServiceResult, so they travel on the same event stream as
     * ServiceResult.Initial.
     */
    sealed class EstablishmentsState : ServiceResult {
        object Empty : EstablishmentsState()
        data class EstablishmentsSuccess(val establishmentsDataList: List<EstablishmentsData>) : EstablishmentsState()
    }
}
