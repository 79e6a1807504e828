/*
 * Positive-action callback for the concept dialog that receives the typed text; a null text is
 * ignored without logging anything.
 */
package app.paymentlink

import app.payment.state.PaymentAmountState
import app.paymentlink.analytics.PaymentLinkAnalytics
import com.melvalor.core_app.helper.LiveDataEvent

class ConceptInputHandler(private val viewModel: BrandSelectViewModel) : (String?) -> Unit {

    override fun invoke(concept: String?) {
        concept?.let {
            viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapAceptar.build(), null)
            when {
                // Whitespace-only text such as "  " is still logged as accepted, but it keeps the
                // old concept and emits nothing.
                it.isNotBlank() -> {
                    viewModel.concept = it
                    viewModel.events.value = LiveDataEvent(PaymentAmountState.UpdateConcept(it))
                }
            }
        }

    }


}
