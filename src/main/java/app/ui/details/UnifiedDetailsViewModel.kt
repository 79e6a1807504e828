/*
 * Holds a movement's details state and its downloadable document. loadDetails requests the
 * document for the movement's dates, terminal and merchant. It keeps the response body and file
 * name for saveFile and reports progress and errors through events. fetchDetails fills
 * mutableDetails, which the screen reads through details.
 */
package app.ui.details

import app.details.adapter.DetailItem
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.DocumentApi
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.movements.MovementsData
import okhttp3.ResponseBody
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import remoteconfig.RemoteConfigRepository
import balance.state.ShareFileState
import app.ui2.DateUtils2

class UnifiedDetailsViewModel(
    analytics: AnalyticsTracker,
    private val downloadFileRepository: DocumentApi,
    internal val detailsFactory: DetailsFactory,
    internal val remoteConfigUseCase: RemoteConfigRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Set only when loadDetails gets a successful response. saveFile does nothing while this is
     * null.
     */
    internal var savedFile: ResponseBody? = null
    internal val mutableDetails = MutableLiveData<DataDetails>()
    val details: LiveData<DataDetails> = mutableDetails
    internal val mutableEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val events: LiveData<LiveDataEvent<ServiceResult>> = mutableEvents
    /**
     * Used as the file name when neither the response nor the copy supplies one.
     */
    internal var fileName: String = "liveTransactions"

    fun loadDetails(enabledStatic: Boolean, movementsData: MovementsData) {
        // When static loading is off, Success is emitted and no request is made.
        if (!enabledStatic) {
            mutableEvents.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        // Initial is emitted before the request starts, so observers can show loading while it
        // runs.
        mutableEvents.value = LiveDataEvent(ServiceResult.Initial)
        viewModelScope.launch {
            val formatEnd =
                DateUtils2.formatUtcEpoch(
                    movementsData.finishDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                )
            val formatStart =
                DateUtils2.formatUtcEpoch(
                    movementsData.startDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                )
            val formatPayment =
                DateUtils2.formatUtcEpoch(
                    movementsData.paymentDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                )

            // The repository takes the dates in end, start, payment order, followed by the
            // terminal number and the merchant.
            val result =
                downloadFileRepository.submitComplianceForm(
                    formatEnd,
                    formatStart,
                    formatPayment,
                    movementsData.terminalNumber,
                    movementsData.merchant
                )
            val event: LiveDataEvent<ServiceResult> =
                when (result) {
                    is ApiResult.Success -> {
                        // result.data is a pair: the body first, then an optional name. A null
                        // name keeps the existing fileName.
                        savedFile = result.data.first
                        result.data.second?.let { fileName = it }
                        // A successful download emits ShareFileState.Idle rather than
                        // ServiceResult.Success.
                        LiveDataEvent(ShareFileState.Idle)
                    }

                    is ApiResult.Failure -> {
                        LiveDataEvent(ServiceResult.ErrorServices(result.error))
                    }
                }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            mutableEvents.value = event
        }
    }

    /**
     * Payload of details: the header built by the mapper plus the items left after the flag
     * filter.
     */
    data class DataDetails(val dataHeader: MovementsDetailsHeader, val dataContent: List<DetailItem>)

    companion object
}
