package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import w8.g1_2

/**
 * Retry handler for the establishment-selection error dialog.
 */
class ActivationRetryAction(private val dialog: ZenroVioEstablishmentDialog) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.setOrigin(OriginZenroVioDialogType.ORIGIN_NONE)
        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapSelectEstablishmentsErrorRetry.eventName())
        // The retry result goes out under the "establishment_dialog" key before the dialog is
        // dismissed.
        g1_2.U(
            g1_2.m("establishment_dialog" to "ON_RESULT_EARLY_PAYMENT_RETRY_ESTABLISHMENT"),
            dialog,
            "establishment_dialog"
        )
        dialog.dismissAllowingStateLoss()
    }
}
