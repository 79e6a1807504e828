/*
 * Handles the results of the generated QR payment screen's dialogs by reading the Int stored under
 * the request key; kind decides whether that value only logs analytics, re-checks the QR or leaves
 * the screen.
 */
package app.qrpayment.generate

import app.qr.analytics.toEvent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment

class DialogResultListener(val fragment: GeneratedQrPaymentFragment, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(kind) {
            0 -> {
                // A missing key also reads as 0, so it logs the tap as well.
                val resp = result.getInt(requestKey) == 0
                if(resp) fragment.paymentViewModel.logGoogleAnalytics(
                    QrAnalyticsEvents.qrChargeCancelledUnderstoodTap.toEvent(),
                    navigation = null
                )

            }
            else -> {
                // A value of 0 re-checks the QR for args.checkId, using an empty id when it is
                // null; 2 navigates up; other values do nothing.
                when(result.getInt(requestKey)) {
                    0 -> fragment.paymentViewModel.fetchQrDetail(fragment.args.checkId ?: "", fragment.requireContext().isNetworkAvailable())
                    2 -> fragment.findNavController().navigateUp()
                }
            }
        }

    }
}
