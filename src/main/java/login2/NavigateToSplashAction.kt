/*
 * Logs the forgot-password login tap and then navigates from the email confirmation screen to the
 * splash destination.
 */
package login2

import analytics.events.ForgotPasswordEvents
import navutils.navigateTo
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordEmailConfirmationFragment

/**
 * Action to navigate to splash screen
 */
class NavigateToSplashAction(
    private val fragment: RecoverPasswordEmailConfirmationFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logLegacyEvent(ForgotPasswordEvents.forgotPasswordLoginTap, null)
        // Uses the defaults, so isLogoutApp and isCloseSection are false and deepLink is null.
        fragment.navigatorLazy.value.navigateTo(RecoveryPassToSplashDirections.recoveryPassToSplash())
    }
}
