/*
 * Handles the try-later tap on the establishment selection error, following the same steps as the
 * retry action. It resets origin to ORIGIN_NONE, logs the later tap, and posts
 * ON_RESULT_TRY_IN_ANOTHER_MOMENT under the establishment_dialog key. Then it dismisses the
 * dialog.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ActivationTryLaterAction(private val dialog: ZenroVioEstablishmentDialog) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.origin = OriginZenroVioDialogType.ORIGIN_NONE
        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapSelectEstablishmentsErrorLater.toEvent())
        dialog.setFragmentResult(
            "establishment_dialog",
            bundleOf("establishment_dialog" to "ON_RESULT_TRY_IN_ANOTHER_MOMENT")
        )
        dialog.dismissAllowingStateLoss()
    }
}
