package app.ui.paymentrefund

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2

import analytics.AnalyticsTracker
import app.details.adapter.DetailItem
import app.payment.state.PaymentRefundState
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import network.ApiResult
import paymentapi.PaymentApi

class PaymentRefundViewModel(
    analytics: AnalyticsTracker,
    private val paymentRepository: PaymentApi
) : AnalyticsViewModel(analytics) {

    val items = y_2<LiveDataEvent<List<DetailItem>>>()
    val state = y_2<LiveDataEvent<ServiceResult>>()

    /**
     * When forceRefresh is false, Success is emitted at once and no request is made.
     */
    fun requestRefund(operationId: String, forceRefresh: Boolean) {
        if (!forceRefresh) {
            state.j(
                LiveDataEvent(
                    ServiceResult.Success
                )
            )
            return
        }
        // Initial is emitted before the launch, so observers see it before any result of the
        // request.
        state.j(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch {
            when (val result = paymentRepository.getRefund(operationId)) {
                is ApiResult.Success -> {
                    // The success state carries the refund data as a PaymentRefundState, not a
                    // ServiceResult.
                    state.j(LiveDataEvent(PaymentRefundState.PaymentRefundSuccess(result.data)))
                }
                is ApiResult.Failure -> {
                    // A failure returns to Idle and drops the error, so observers cannot tell a
                    // failed request from no request.
                    state.j(LiveDataEvent(PaymentRefundState.Idle))
                }
            }
        }
    }
}
