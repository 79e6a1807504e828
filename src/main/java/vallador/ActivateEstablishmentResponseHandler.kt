/*
 * Turns each result event from the establishment activation request into dialog content, moving
 * between loading, success and error states. A Dismiss effect turns the loader on, Back shows the
 * success screen and Close shows the error screen. In both result branches the handler first logs
 * an analytics event, then turns the loader off, then rebinds the close icon, and only then calls
 * showContent. The view model's isActivating flag picks the success texts and which analytics
 * event is logged.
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

class ActivateEstablishmentResponseHandler(private val dialog: ZenroVioEstablishmentDialog) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        // event.content is compared only against ZenroVioEffect objects; any other content matches
        // no branch and leaves the dialog unchanged.
        when (event.content) {
            ZenroVioEffect.Dismiss -> {
                // Only the loader changes here; the Back or Close branch is what turns it off
                // again.
                dialog.setLoading(true)
            }

            ZenroVioEffect.Back -> {
                dialog.viewModel.apply {
                    // The same isActivating flag picks the title and subtitle below, so the logged
                    // event and the text shown always agree.
                    if (isActivating) {
                        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapAllAdvancePaymentSuccessFinish.toEvent())
                    } else {
                        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenAdvancePaymentSuccess.toEvent())
                    }
                    dialog.setLoading(false)
                    // The close icon both dismisses and reports ON_RESULT_ACTIVATE_ESTABLISHMENT
                    // under the establishment_dialog key, so the caller gets the activation result
                    // even when the user leaves by the icon rather than the CTA.
                    dialog.binding.imvClose.setDebouncedClickListener {
                        dialog.dismissAllowingStateLoss()
                        dialog.setFragmentResult(
                            "establishment_dialog",
                            bundleOf("establishment_dialog" to ZenroVioEstablishmentDialog.ON_RESULT_ACTIVATE_ESTABLISHMENT)
                        )
                    }
                    // When isActivating is false, the subtitle depends on the size of
                    // listOfEstablishmentToActivate.second: two or more picks the some text, while
                    // one or zero picks the one text.
                    dialog.showContent(
                        title = if (isActivating) R.string.early_payment_you_activate_early_payment_for_all_establishments else R.string.early_payment_you_activate_early_payment_for_some_establishments,
                        subtitle = if (isActivating) R.string.early_payment_the_change_will_be_available_in_hrs_activation_all else if (listOfEstablishmentToActivate.second.size > 1) R.string.early_payment_the_change_will_be_available_in_hrs_activation_some else R.string.early_payment_the_change_will_be_available_in_hrs_activation_one,
                        ctaTitle = R.string.finish,
                        ctaCanceledTitle = null,
                        imageDrawable = R.drawable.ic_success,
                        action = ShowPaymentStatusAction(dialog),
                        onCanceled = ActivationSuccessCancelAction
                    )
                }
            }

            ZenroVioEffect.Close -> {
                dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenConfirmActivationError.toEvent())
                dialog.setLoading(false)
                // On error the close icon reports the same ON_RESULT_ACTIVATE_ESTABLISHMENT result
                // as on success, so the caller can't tell the two apart from the icon alone.
                dialog.binding.imvClose.setDebouncedClickListener {
                    dialog.dismissAllowingStateLoss()
                    dialog.setFragmentResult(
                        "establishment_dialog",
                        bundleOf("establishment_dialog" to ZenroVioEstablishmentDialog.ON_RESULT_ACTIVATE_ESTABLISHMENT)
                    )
                }
                // The CTA runs ActivateEstablishmentLambda and the skip button runs
                // DismissAndOpenLambda, each built here around this dialog.
                dialog.showContent(
                    title = R.string.early_payment_activation_error_title,
                    subtitle = R.string.early_payment_activation_error_description,
                    ctaTitle = R.string.early_payment_activation_error_button,
                    ctaCanceledTitle = R.string.early_payment_skip,
                    imageDrawable = R.drawable.ic_error,
                    action = ActivateEstablishmentLambda(dialog),
                    onCanceled = DismissAndOpenLambda(dialog)
                )
            }
        }
    }
}
