/*
 * Runs the cancel request that ConfirmCancelLambda hands to logGoogleAnalytics. Without network it
 * posts QrBackAction on navEvents and returns. Otherwise it posts ServiceResult.Initial and
 * launches IntentionRequestLambda in the view model's scope.
 */
package app.qrpayment.generate

import utils.isNetworkAvailable
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import app.qr.state.QrBackAction
import b4.NavigationUtils

class CheckConnectionAction(
    private val fragment: GeneratedQrPaymentFragment,
) : () -> Unit {

    override fun invoke() {

        val context = fragment.requireContext()
        // With no network the request is never launched, and QrEventObserver turns QrBackAction
        // into the cancel-error dialog.
        if (!context.isNetworkAvailable()) {
            fragment.paymentViewModel.navEvents.postValue(
                LiveDataEvent(
                    QrBackAction
                )
            )
            return
        }

        fragment.paymentViewModel.navEvents.postValue(LiveDataEvent(ServiceResult.Initial))

        NavigationUtils.launch(
            NavigationUtils.viewModelScope(fragment.paymentViewModel),
            block = IntentionRequestLambda(fragment.paymentViewModel)
        )
    }

}
