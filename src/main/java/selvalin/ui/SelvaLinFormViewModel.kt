/*
 * Drives the form screen through LiveData streams for plan status, subscription state, selected
 * plans and the user's refresh token, all filled by repository calls launched in viewModelScope.
 * On creation it posts the refresh token, an Initial subscription state and then the status
 * result. Status reloads and payment-link outcomes both go to the plan status stream, each wrapped
 * in a LiveDataEvent.
 */
package selvalin.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import app.domain.result.ApiResult
import app.screen.state.SelvaLinState
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigRepository
import repository.SelvaLinRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class SelvaLinFormViewModel(
    analytics: AnalyticsTracker,
    private val telleNorRepository: SelvaLinRepository,
    private val authenticationRepository: AccountRepository,
    val remoteConfigUseCase: RemoteConfigRepository
) : AnalyticsViewModel(analytics) {
    val planStatusEvents: MutableLiveData<LiveDataEvent<ServiceResult>> = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * This is the same object as planStatusEvents, not a read-only view, so both names post to one
     * stream.
     */
    val planStatusLiveData: MutableLiveData<LiveDataEvent<ServiceResult>> = planStatusEvents
    val subscriptionEvents: MutableLiveData<LiveDataEvent<ServiceResult>> = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val subscriptionLiveData: MutableLiveData<LiveDataEvent<ServiceResult>> = subscriptionEvents
    val selectedPlans: MutableLiveData<String> = MutableLiveData<String>()
    val selectedPlansLiveData: MutableLiveData<String> = selectedPlans
    val userIdentifiers: MutableLiveData<String> = MutableLiveData<String>()
    val userIdentifiersLiveData: MutableLiveData<String> = userIdentifiers

    init {
        viewModelScope.launch { userIdentifiers.postValue(authenticationRepository.getRefreshToken()) }
        // Initial is posted before the status request starts, so observers see it first unless
        // postValue merges it with a result posted before delivery.
        this.subscriptionEvents.postValue(LiveDataEvent<ServiceResult>(ServiceResult.Initial))
        viewModelScope.launch {
            subscriptionEvents.postValue(
                LiveDataEvent<ServiceResult>(
                    when (val result = telleNorRepository.getSelvaLinStatus()) {
                        is ApiResult.Success -> SelvaLinState.SelvaLinSubscribed(result.data)
                        is ApiResult.Failure -> ServiceResult.ErrorServices(result.error)
                    }
                )
            )
        }
    }

    /**
     * Makes the same status request as at creation, but the result goes to the plan status stream
     * instead of the subscription stream.
     */
    fun loadPlanStatus() {
        viewModelScope.launch {
            planStatusEvents.postValue(
                LiveDataEvent<ServiceResult>(
                    when (val result = telleNorRepository.getSelvaLinStatus()) {
                        is ApiResult.Success -> SelvaLinState.SelvaLinSubscribed(result.data)
                        is ApiResult.Failure -> ServiceResult.ErrorServices(result.error)
                    }
                )
            )
        }
    }

    /** Looks up the terms and conditions link ([TermsLinkLoader]); it arrives through [selectedPlans]. */
    fun loadTermsLink() {
        viewModelScope.launch { TermsLinkLoader(viewModelScope, this@SelvaLinFormViewModel).load() }
    }

    /**
     * Only the type of the payment-link result is used: success posts Loading, and any failure
     * posts Failure, both on the plan status stream.
     */
    fun submitSelvaLin(planNumber: String, feeType: String, deviceId: String, token: String, refreshToken: String) {
        viewModelScope.launch {
            if (telleNorRepository.requestPaymentLink(planNumber, feeType, deviceId, token, refreshToken) is ApiResult.Success) {
                planStatusEvents.postValue(LiveDataEvent<ServiceResult>(SelvaLinState.Loading))
            } else {
                planStatusEvents.postValue(LiveDataEvent<ServiceResult>(SelvaLinState.Failure))
            }
        }
    }

    companion object
}
