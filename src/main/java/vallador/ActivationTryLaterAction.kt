package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import w8.g1_2

/**
 * "Try later" handler for the establishment-selection error dialog.
 */
class ActivationTryLaterAction(private val dialog: ZenroVioEstablishmentDialog) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.setOrigin(OriginZenroVioDialogType.ORIGIN_NONE)
        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapSelectEstablishmentsErrorLater.eventName())
        // The try-later result goes out under the "establishment_dialog" key before the dialog is
        // dismissed.
        g1_2.U(
            g1_2.m("establishment_dialog" to "ON_RESULT_TRY_IN_ANOTHER_MOMENT"),
            dialog,
            "establishment_dialog"
        )
        dialog.dismissAllowingStateLoss()
    }
}
