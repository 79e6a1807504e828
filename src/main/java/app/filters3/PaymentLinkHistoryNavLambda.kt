/*
 * Handles the tap that generates a link on the payment link history screen. It logs the analytics
 * event first, then navigates to the payment link destination with a null argument through
 * navigateSafe.
 */
package app.filters3

import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment
import app.navigation.navigateSafe
import app.paymentlink.analytics.PaymentLinkAnalytics

class PaymentLinkHistoryNavLambda(private val fragment: PaymentLinkHistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.listViewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapGenerarLink.build(), null)
        fragment.navController.navigateSafe(PaymentHistoryDirections.PaymentButtonHistoryToPaymentLink(null))
    }
}
