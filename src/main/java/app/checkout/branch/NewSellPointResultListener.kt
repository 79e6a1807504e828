/*
 * Fragment result callback for sale-point creation. When the result confirms a new sale point, it
 * logs the QR success event and shows the registration success message on the hosting activity.
 */
package app.checkout.branch

import app.qr.analytics.toEvent
import android.os.Bundle
import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.salePointsList.QrSalePointListFragment
import com.dorvelor.mobile.comercios.R

class NewSellPointResultListener(private val fragment: QrSalePointListFragment) : (String, Bundle) -> Unit {


    override fun invoke(requestKey: String, bundle: Bundle) {
        // A bundle without the flag counts as false, and the request key must also match, so other
        // results are ignored.
        val newSellPoint = bundle.getBoolean("newSellPoint", false)
        if (requestKey == "newSellPoint" && newSellPoint) {
            // Both steps run against the fragment; a null parent activity skips only the message,
            // not the analytics event.
            fragment.run {
                salePointsViewModel.logGoogleAnalytics(
                    QrAnalyticsEvents.salePointQrSuccess.toEvent(),
                    null
                )
                (parentActivity as RegisterQrActivity?)?.showResultMessage(
                    true,
                    successMessage = R.string.qr_registration_success_pointsale_msg
                )
            }

        }
    }
}
