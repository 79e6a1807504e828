/*
 * Turns each DialogState event from the shared-link screen into UI work. HideDialog copies the
 * view model's link to the clipboard and reports the result in a snackbar. ConfirmDialog hands the
 * share text, title and detail to the fragment's result launcher. DialogWarning either shows the
 * leave warning or leaves at once, using the isReturnToHome flag to pick the exit. Other states
 * are ignored.
 */
package app.payment.shared

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialog.InfoDialogFragment
import app.payment.state.DialogState
import app.paymentlink.PaymentWarningDialogFactory
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import com.dorvelor.mobile.comercios.R
import snack.Snack
import utils.NavigationUtils

// Handles the fragment's dialog-state events: copy the link, share it, or warn before leaving.
class SharedEventObserver(private val fragment: PaymentSharedFragment) :
    (LiveDataEvent<DialogState>?) -> Unit {
    override fun invoke(liveDataEvent: LiveDataEvent<DialogState>?) {
        // Loading is hidden on every call, even for a null event or null content.
        fragment.hideLoading()
        liveDataEvent?.let { event ->
            event.content?.let { content ->
                when (content) {
                    DialogState.HideDialog -> {
                        // In this class, this indicator is hidden only at the start of the next
                        // call.
                        fragment.showLoading(fragment.parentFragmentManager)
                        val context = fragment.requireContext()
                        val paymentLinkShare = fragment.getString(R.string.new_payment_link_title)
                        val linkText = fragment.viewModel.link
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        clipboard?.setPrimaryClip(
                            ClipData.newPlainText(paymentLinkShare, linkText)
                        )
                        if (clipboard == null) {
                            fragment.showSnackbar(
                                fragment.binding.root,
                                Snack.SnackFactory.error(
                                    message = R.string.payment_link_copy_error,
                                    retry = RetryClickAction(fragment)
                                )
                            )
                        } else {
                            fragment.showSnackbar(
                                fragment.binding.root,
                                Snack.SnackFactory.success(
                                    message = R.string.payment_link_copy_successful,
                                    retry = ReloadClickAction(fragment)
                                )
                            )
                        }
                        fragment.viewModel.apply {
                            // Whatever the copy result, a PaymentSharedCoroutine is launched in
                            // the view model's scope with ShowDialogAction as its callback.
                            NavigationUtils.launch(
                                NavigationUtils.viewModelScope(this),
                                null,
                                PaymentSharedCoroutine(200L, ShowDialogAction(fragment), null),
                                3
                            )
                        }
                    }
                    DialogState.ConfirmDialog -> {
                        // The share text uses the merchant name plus the amount and link from the
                        // navigation args, not the viewModel.link used for copying.
                        fragment.resultLauncher.launch(
                            Triple(
                                fragment.getString(
                                    R.string.payment_link_shared_template,
                                    fragment.viewModel.userSession.getMerchantName(),
                                    fragment.args.data.amount,
                                    fragment.args.data.link
                                ),
                                fragment.getString(R.string.new_payment_link_title),
                                fragment.args.data.detail
                            )
                        )
                    }
                    is DialogState.DialogWarning -> {
                        // Example: a leave tap from PaymentClickListener while the state is
                        // DismissDialog arrives as DialogWarning(true, true), so the warning is
                        // posted with LinkResetAction(fragment, true), whose callback clears the
                        // link and leaves through SlideTransitionAction.
                        if (content.isShowDialog) {
                            fragment.sharedViewModel.value.postDialogInfo(
                                PaymentWarningDialogFactory.buildWarningDialog(
                                    LinkResetAction(fragment, content.isReturnToHome)
                                )
                            )
                            val dialog = android.support.v4.media.b_2.p(InfoDialogFragment)
                            NavigationUtils.showDialog(
                                dialog,
                                fragment.parentFragmentManager,
                                "dialogBaseFragment",
                                fragment.warningDialogTag
                            )
                        } else if (content.isReturnToHome) {
                            // With no warning, isReturnToHome selects the slide-out exit;
                            // otherwise the nav controller from NavigationUtils is used.
                            fragment.ensureFeatureAvailable(SlideTransitionAction(fragment))
                        } else {
                            NavigationUtils.findNavController(fragment).i()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
