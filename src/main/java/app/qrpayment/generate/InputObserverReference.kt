/*
 * Validates each new amount string, posts the matching valid or invalid state to the view model's
 * uiEvent, and mirrors the raw text in tvAmount; a null amount is ignored completely.
 */
package app.qrpayment.generate

import androidx.core.content.ContextCompat
import app.qr.state.PaymentAction2
import app.ui2.parseCurrency
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.dorvelor.mobile.comercios.R

class InputObserverReference(val fragment: PaymentQrFragment) : Function1<String?, Unit> {
    override fun invoke(amount: String?) {
        if (amount != null) {
            // The raw text is stored before parsing, so viewModel.amount holds whatever was typed
            // even when it fails validation, and NavigateToPaymentAction later reads that value.
            fragment.viewModel.amount = amount
            val viewModel = fragment.viewModel
            val value = viewModel.amount.parseCurrency()
            viewModel.uiEvent.postValue(
                when {
                    value <= 0.0 -> LiveDataEvent(PaymentAction2.InvalidAmount(R.string.qr_amount_empty_error))
                    value > 0.0 && value < 1.0 -> LiveDataEvent(PaymentAction2.InvalidAmount(R.string.qr_amount_minimum_error))
                    value > 9.999999999E7 -> LiveDataEvent(PaymentAction2.InvalidAmount(R.string.qr_amount_max_error))
                    else -> LiveDataEvent(PaymentAction2.ValidAmount)
                }
            )
            // An empty string still posts a validation state above; only the display switches to
            // the default text in the muted colour.
            if (amount.isEmpty()) {
                fragment.binding.tvAmount.text = fragment.getString(R.string.qr_amount_default)
                fragment.binding.tvAmount.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.manatee)
                )
            } else {
                fragment.binding.tvAmount.text = amount
                fragment.binding.tvAmount.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.mine_shaft)
                )
            }
        }
    }
}
