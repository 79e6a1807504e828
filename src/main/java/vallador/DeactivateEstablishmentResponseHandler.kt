/*
 * Turns each result event from the establishment deactivation request into dialog content. Dismiss
 * turns the loader on, Confirm shows the success screen and Retry shows the error screen. Each
 * result branch logs its screen event, turns the loader off and rebinds the close icon before it
 * calls showContent.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import app.ui2.setDebouncedClickListener
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog.Companion.setLoading
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog.Companion.showContent
import com.dorvelor.mobile.comercios.R
import zenrovio.ZenroVioEffect
import ui.base.ServiceResult
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class DeactivateEstablishmentResponseHandler(private val dialog: ZenroVioEstablishmentDialog) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        // Effects other than Dismiss, Confirm and Retry match no branch and are ignored.
        when (event.content) {
            ZenroVioEffect.Dismiss -> {
                dialog.setLoading(true)
            }

            ZenroVioEffect.Confirm -> {
                dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenDeactivationSuccess.toEvent())
                dialog.setLoading(false)
                // On success the close icon posts ON_RESULT_DEACTIVATE_ESTABLISHMENT before it
                // dismisses, so the caller learns of the deactivation even when the user leaves by
                // the icon.
                dialog.binding.imvClose.setDebouncedClickListener {
                    dialog.setFragmentResult(
                        "establishment_dialog",
                        bundleOf("establishment_dialog" to ZenroVioEstablishmentDialog.ON_RESULT_DEACTIVATE_ESTABLISHMENT)
                    )
                    dialog.dismissAllowingStateLoss()
                }
                // The arguments are positional, so their order must follow showContent's
                // parameters: title, subtitle, CTA text, cancel text, image, action, then
                // onCanceled.
                dialog.showContent(
                    R.string.early_payment_you_deactivate_this_establishment_success,
                    R.string.early_payment_the_change_will_be_available_in_hrs_deactivation,
                    R.string.finish,
                    null,
                    R.drawable.ic_success,
                    ShowLandingOnDismissAction(dialog),
                    NoOpCancelAction
                )
            }

            ZenroVioEffect.Retry -> {
                dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenDeactivateAdvancePaymentError.toEvent())
                dialog.setLoading(false)
                // On error the close icon only dismisses; unlike the success branch it posts no
                // fragment result.
                dialog.binding.imvClose.setDebouncedClickListener {
                    dialog.dismissAllowingStateLoss()
                }

                // The CTA runs DialogResetAction and the skip button runs
                // DeactivationErrorSkipAction, each built around this dialog.
                dialog.showContent(
                    title = R.string.early_payment_deactivation_error_title,
                    subtitle = R.string.early_payment_deactivation_error_description,
                    ctaTitle = R.string.early_payment_deactivation_error_button,
                    ctaCanceledTitle = R.string.early_payment_skip,
                    imageDrawable = R.drawable.ic_error,
                    action = DialogResetAction(dialog),
                    onCanceled = DeactivationErrorSkipAction(dialog)
                )
            }
        }
    }
}
