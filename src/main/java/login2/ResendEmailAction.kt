/*
 * Resends the recovery email from the confirmation screen. It logs the tap, shows a loading
 * indicator, and asks the view model to send to the address in the screen's arguments.
 */
package login2

import analytics.events.ForgotPasswordEvents
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordEmailConfirmationFragment

/**
 * Action to resend recovery email
 */
class ResendEmailAction(
    private val fragment: RecoverPasswordEmailConfirmationFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logLegacyEvent(ForgotPasswordEvents.forgotPasswordResendTap, null)
        // Loading is shown before the request. The result comes back later through the view
        // model's events.
        fragment.showLoading(fragment.parentFragmentManager)
        // Connectivity is checked at the time of the click. If there is none, the view model posts
        // a non-retryable error at once.
        fragment.viewModel.sendRecoveryEmail(
            email = fragment.args.mail,
            hasConnection = fragment.requireContext().isNetworkAvailable()
        )
    }
}
