/*
 * Reacts to events on the sign-up success screen. Every event first hides the loading indicator,
 * and then the event's content picks what the fragment shows: a retry snackbar, the loader again,
 * nothing more, or the email-sent state. Content outside the four matched cases leaves only the
 * loader hidden.
 */
package features.newuser.click

import app.state.NewUserAction
import utils.isNetworkAvailable
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserSuccess
import snack.Snack
import ui.base.ServiceResult

/**
 * Implements the one-argument function type, so an instance can serve as an observer callback that
 * takes a LiveDataEvent.
 */
class RetryObserver (
    private val receiver: FragmentNewUserSuccess
) : (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {
        with(receiver) {
            hideLoading()
            val serviceResult = event.getContent()
            when (serviceResult) {
                ServiceResult.Success -> {
                    // Offline: the retry snackbar resends the e-mail (offline again, Success is
                    // posted again and this same snackbar shows once more).
                    showSnackbar(
                        Snack.error(actionMessage = getString(R.string.try_again_action)) {
                            // Network availability is read when the snackbar action is tapped, not
                            // when the snackbar is built.
                            viewModel.resendEmail(args.newRegisterData.email, requireContext().isNetworkAvailable())
                        }
                    )
                }
                ServiceResult.Initial -> {
                    // Because hideLoading already ran above, an Initial event ends with the loader
                    // shown.
                    showLoading(parentFragmentManager)
                }
                NewUserAction.Confirm -> {
                    hideLoading()
                }
                is NewUserAction.ResendEmail -> {
                    // The email-sent state appears either way; on failure an error snackbar shows
                    // too.
                    if (!serviceResult.isSuccess) {
                        showSnackbar(Snack.error(message = R.string.error_resend_email))
                        showEmailSent()
                    } else {
                        showEmailSent()
                    }
                }
            }
        }
    }
}
