/*
 * Handles the continue tap: it first logs the create-tap analytics event, then asks the view model
 * to fetch a payment link for this device's id.
 */
package paymentlink.ui

import app.paymentlink.analytics.PaymentLinkAnalytics
import androidx.navigation.fragment.ContextUtils
import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment

class ContinueAction(val fragment: NewPaymentLinkFragment) : () -> Unit {

    override fun invoke() {

        fragment.analyticsViewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapCrear.build(), null)

        fragment.viewModel.fetchPaymentLink(ContextUtils.getDeviceId(fragment.requireContext()))
    }
}
