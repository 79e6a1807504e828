/*
 * Routes clicks on the new payment link screen by the type code it was built with. Code 0 posts an
 * event to go to establishment selection, and every other code logs a cancel event and shows the
 * fragment's warning dialog.
 */
package paymentlink.ui

import app.paymentlink.analytics.PaymentLinkAnalytics
import android.view.View
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment
import paymentlink.util.findEstablishments
import app.payment.state.PaymentLinkState

class NewPaymentLinkClickListener(val fragment: NewPaymentLinkFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            EstablishmentsClick -> {
                val viewModel = fragment.viewModel
                // Looks up establishments from the loaded brands using the chosen brand and
                // payment method; a null result is sent on as an empty list.
                val establishments = findEstablishments(
                    viewModel.brands,
                    viewModel.paymentData.brand,
                    viewModel.paymentData.paymentMethod
                )
                val eventLiveData = viewModel.eventLiveData
                val brand = viewModel.paymentData.brand?.brand ?: ""
                val establishment = viewModel.paymentData.establishment
                // Setting value delivers the event synchronously, which LiveData allows only on
                // the main thread, where click callbacks run.
                eventLiveData.value = LiveDataEvent(
                    PaymentLinkState.GoToPaymentEstablishmentsLink(brand, establishment, establishments ?: emptyList())
                )
            }

            else -> {
                fragment.analyticsViewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventCancel.build(), null)
                fragment.showWarningDialog()
            }
        }

    }

    companion object {
        const val EstablishmentsClick = 0
    }

}
