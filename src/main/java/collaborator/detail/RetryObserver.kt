/*
 * Turns ServiceResult events into snackbars on the collaborator detail screen. Success shows a
 * snackbar labelled with the try-again text, whose action runs SettingsClickHandler. A ResendEmail
 * result that failed shows an error snackbar, dismissed by HideClickHandler, and logs an analytics
 * event; a successful one dismisses any open snackbar. Null content and other results do nothing.
 */
package collaborator.detail

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

import analytics.AnalyticsEvent
import app.state.NewUserAction
import ui.base.ServiceResult
import snack.SnackFactory

class RetryObserver(private val receiver: CollaboratorDetailFragment) : (LiveDataEvent) -> Unit {
    override fun invoke(event: LiveDataEvent) {
        (event.content as ServiceResult?)?.let { result ->
            if (result == ServiceResult.Success) {
                receiver.run {
                    val buttonText = getString(R.string.try_again_action)
                    val snackbar = SnackFactory.fromText(
                        message = buttonText,
                        actionListener = SettingsClickHandler(this@RetryObserver.receiver)
                    )
                    showSnackbar(binding.parent, snackbar)
                }
            } else if (result is NewUserAction.ResendEmail) {
                if (!result.isSuccess) {
                    val snackbar = SnackFactory.fromTextRes(R.string.error_resend_email,
                        actionListener = HideClickHandler(receiver)
                    )
                    receiver.showSnackbar(receiver.binding.parent, snackbar)
                    // This event carries a "details" entry on top of the pending-screen fields
                    // that DetailsDataObserver logs.
                    val event = AnalyticsEvent.EventParams(
                        "virtual_screen",
                        mapOf(
                            "screen" to "detalle_pendiente",
                            "section" to "colaboradores",
                            "details" to "colaboradores_error_reenviar_email"
                        )
                    )
                    receiver.viewModel.analytics(event, null)
                } else {
                    receiver.dismissSnackbar()
                }
            }
        }

    }
}
