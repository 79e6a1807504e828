/*
 * Handles the resend-email tap by logging an analytics event and asking the view model to resend
 * to the registered email, passing current network availability as its flag.
 */
package features.newuser.click

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserSuccess
import analytics.events.SignUpEvents

class ResendEmailLambda(private val fragment: FragmentNewUserSuccess) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            SignUpEvents.resendEmailTap.build(),
            null
        )
        fragment.viewModel.resendEmail(
            fragment.args.newRegisterData.email,
            fragment.requireContext().isNetworkAvailable()
        )
    }
}
