/*
 * Turns one-shot service results on the landing screen into UI actions: a loading result opens the
 * payment button feature, while Retry and Cleared each show the payment link error dialog with
 * collaborator or admin wording. Other results, and events whose content comes back null, do
 * nothing.
 */
package app.dashboard.flow

import app.dialog.PaymentLinkDialogFragment
import balance.state.LoadState
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult
import util.NavigationUtils

class LandingEventObserver(private val activity: LandingActivity) :
    (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        event.getContent()?.let { status ->
            when (status) {
                LoadState.Loading -> activity.featuresCallbacks.onFeaturesChanged(Features.PAYMENT_BUTTON, Unit)
                LoadState.Retry -> {
                    // The dialog info is placed on deepLinkViewModel.paymentLinkInfo, wrapped in a
                    // new event, before the dialog is shown.
                    activity.deepLinkViewModel.paymentLinkInfo.value = LiveDataEvent(
                        PaymentLinkDialogs.buildDialogInfo(
                            R.string.payment_link_dialog_collaborator_error_title,
                            R.string.payment_link_dialog_collaborator_error_subtitle
                        )
                    )
                    // Both error branches show the dialog under the same tag,
                    // PaymentLinkDialogs.tag, with an empty final argument.
                    NavigationUtils.showDialog(
                        PaymentLinkDialogFragment(),
                        activity.supportFragmentManager,
                        PaymentLinkDialogs.tag,
                        ""
                    )
                }
                LoadState.Cleared -> {
                    // Same steps as Retry, differing only in the admin title and subtitle strings.
                    activity.deepLinkViewModel.paymentLinkInfo.value = LiveDataEvent(
                        PaymentLinkDialogs.buildDialogInfo(
                            R.string.payment_link_dialog_admin_error_title,
                            R.string.payment_link_dialog_admin_error_subtitle
                        )
                    )
                    NavigationUtils.showDialog(
                        PaymentLinkDialogFragment(),
                        activity.supportFragmentManager,
                        PaymentLinkDialogs.tag,
                        ""
                    )
                }
                else -> {}
            }
        }
    }
}
