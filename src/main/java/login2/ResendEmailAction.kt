package login2

import analytics.events.ForgotPasswordEvents
import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordEmailConfirmationFragment

/**
 * Action to resend recovery email
 */
class ResendEmailAction(
    private val fragment: RecoverPasswordEmailConfirmationFragment,
) : () -> Unit {
    /**
     * Logs the tap, shows loading, then resends to the address passed in the navigation arguments.
     */
    override fun invoke() {
        fragment.viewModel.logLegacyEvent(ForgotPasswordEvents.forgotPasswordResendTap, null)
        fragment.showLoading(fragment.parentFragmentManager)
        fragment.viewModel.sendRecoveryEmail(
            email = fragment.args.value.mail,
            hasConnection = b_2.e0(fragment.requireContext())
        )
    }
}
