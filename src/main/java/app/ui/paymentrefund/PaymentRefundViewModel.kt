/*
 * Drives the refund screen: it fills the detail rows from a PaymentHistoryData and reports the
 * progress of the refund request through state, which screens observe. refund calls requestRefund
 * with forceRefresh set, which posts Initial and then calls PaymentApi.getRefund in
 * viewModelScope. It then posts either PaymentRefundSuccess carrying the returned data or Idle.
 * Values go out wrapped in LiveDataEvent. Because state is typed ServiceResult, the
 * PaymentRefundState values posted to it must be ServiceResult subtypes.
 */
package app.ui.paymentrefund

import app.ui2.DateUtils2
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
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

    fun requestRefund(operationId: String, forceRefresh: Boolean) {
        // Without forceRefresh, no request is made and Success is posted at once.
        if (!forceRefresh) {
            state.postValue(
                LiveDataEvent(
                    ServiceResult.Success
                )
            )
            return
        }
        // postValue may be called from any thread. If Initial and the final result are both posted
        // before the main thread runs, observers see only the last one.
        state.postValue(LiveDataEvent(ServiceResult.Initial))
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (val result = paymentRepository.getRefund(operationId)) {
                is ApiResult.Success -> {
                    state.postValue(LiveDataEvent(PaymentRefundState.PaymentRefundSuccess(result.data)))
                }
                is ApiResult.Failure -> {
                    // A failure posts Idle, which the result screen shows as its error state
                    // with a retry.
                    state.postValue(LiveDataEvent(PaymentRefundState.Idle))
                }
            }
        }
    }

    /** Asks for the refund of [paymentButton] (by its operation id). */
    fun refund(paymentButton: PaymentHistoryData) = requestRefund(paymentButton.operationId, forceRefresh = true)

    /** No refund: the screen goes back to the history. */
    fun cancel() {
        // Unlike requestRefund, this uses setValue, so it must run on the main thread and
        // observers see the change immediately.
        state.value = LiveDataEvent(PaymentRefundState.Cancelled)
    }

    /** The rows of the confirmation: what was sold, to whom, when and through which establishment. */
    fun loadDetails(paymentButton: PaymentHistoryData) {
        // This is also set with setValue on the main thread. The five rows appear in this order,
        // with the sale date formatted as "dd/MM/yyyy".
        items.value = LiveDataEvent(
            listOf(
                DetailItem.KeyValueDetailsItem(R.string.payment_link_details_concept, paymentButton.description),
                DetailItem.KeyValueDetailsItem(R.string.payment_link_details_full_name, paymentButton.lastPaymentFullName),
                DetailItem.KeyValueDetailsItem(R.string.payment_link_details_installments, paymentButton.installmentsName),
                DetailItem.KeyValueDetailsItem(R.string.payment_link_details_establishment, paymentButton.establishmentNumber),
                DetailItem.KeyValueDetailsItem(
                    R.string.payment_link_details_sell_date,
                    DateUtils2.formatUtcEpoch(paymentButton.lastPaymentDate, "dd/MM/yyyy")
                ),
            )
        )
    }
}
