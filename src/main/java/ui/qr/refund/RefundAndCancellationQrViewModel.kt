package ui.qr.refund

import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import com.dorvelor.mobile.comercios.R
import app.details.adapter.DetailItem
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.melvalor.core_app.helper.LiveDataEvent

import app.data.remote.QrRepository
import app.qr.state.RefundState
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class RefundAndCancellationQrViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Carries the texts and items for the screen, and is read by RefundDetailsObserver.
     */
    val detailsEvent = MutableLiveData<LiveDataEvent<RefundState.RefundAndCancellationData?>>()

    /**
     * Carries request outcomes and loading states, and is read by RefundStateObserver.
     */
    val stateEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * Asks to refund ([isRefund]) or cancel the payment [id] of the static QR [qrId]; offline it
     * only ends the screen's loading.
     */
    fun requestRefund(isConnected: Boolean, id: Int, qrId: String, isRefund: Boolean) {
        if (!isConnected) {
            stateEvent.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        stateEvent.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch { RefundRequestCoroutine(isRefund, this@RefundAndCancellationQrViewModel, id, qrId)() }
    }

    /**
     * Fills the screen for the payment [data]: the refund texts when [isRefund] (an immediate
     * transfer), the cancellation texts otherwise, and the rows naming the QR type, the payment
     * method ([brandKey]) and the [channel].
     */
    fun onPopulate(data: FenteViaDetailData, isRefund: Boolean, qrTitle: String, brandKey: String, channel: String) {
        val items = listOfNotNull(
            DetailItem.ItemDetailsText(R.string.qr_type, qrTitle),
            brandKey.takeIf { it.isNotEmpty() }?.let { DetailItem.ItemDetailsText(R.string.qr_filter_payment_method_title, it) },
            DetailItem.ItemDetailsText(R.string.qr_history_details_channel, channel),
            data.sellPoint?.let { DetailItem.ItemDetailsText(R.string.qr_history_detail_sell_point, it) },
            data.qrName?.let { DetailItem.ItemDetailsText(R.string.qr_history_detail_name_qr, it) },
        )
        detailsEvent.postValue(
            LiveDataEvent(
                RefundState.RefundAndCancellationData(
                    itemsData = items,
                    titleToolbar = if (isRefund) R.string.qr_history_details_btn_refund else R.string.qr_history_details_btn_cancel,
                    subtitleHeader = if (isRefund) R.string.qr_immediate_devolution__disclaimer else R.string.qr_dialog_cancel_intention_subtitle,
                    textButton = if (isRefund) R.string.qr_history_details_btn_refund else R.string.qr_history_details_btn_cancel
                )
            )
        )
    }
}
