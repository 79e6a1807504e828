package app.ui.paymentrefund

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import analytics.AnalyticsTracker
import app.details.adapter.DetailItem
import app.payment.state.PaymentRefundState
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import paymentapi.PaymentApi

class PaymentRefundViewModel(
    analytics: AnalyticsTracker,
    private val paymentRepository: PaymentApi
) : AnalyticsViewModel(analytics) {

    val items = MutableLiveData<LiveDataEvent<List<DetailItem>>>()
    val state = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * When forceRefresh is false, Success is emitted at once and no request is made.
     */
    fun requestRefund(operationId: String, forceRefresh: Boolean) {
        if (!forceRefresh) {
            state.postValue(
                LiveDataEvent(
                    ServiceResult.Success
                )
            )
            return
        }
        // Initial is emitted before the launch, so observers see it before any result of the
        // request.
        state.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch {
            when (val result = paymentRepository.getRefund(operationId)) {
                is ApiResult.Success -> {
                    // The success state carries the refund data as a PaymentRefundState, not a
                    // ServiceResult.
                    state.postValue(LiveDataEvent(PaymentRefundState.PaymentRefundSuccess(result.data)))
                }
                is ApiResult.Failure -> {
                    // A failure returns to Idle and drops the error, so observers cannot tell a
                    // failed request from no request.
                    state.postValue(LiveDataEvent(PaymentRefundState.Idle))
                }
            }
        }
    }
}
