/*
 * Stores a non-null string as the view model's qrCode and posts an UpdateConcept action carrying
 * it. A null input changes nothing.
 */
package app.qrpayment.generate

import com.melvalor.core_app.helper.LiveDataEvent
import app.qr.state.PaymentAction2

class PostStringEventLambda(
    private val viewModel: PaymentQrViewModel,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        if (value != null) {
            viewModel.qrCode = value
            viewModel.actionEvents.postValue(LiveDataEvent(PaymentAction2.UpdateConcept(value)))
        }
    }
}
