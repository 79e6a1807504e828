/*
 * Observes the update-password screen's one-shot events and turns each ServiceResult into loading,
 * button, navigation or dialog changes on the fragment. Initial shows the loading on the parent
 * fragment manager, and every other branch except the button update hides it. The confirm button
 * is enabled only when the match flag is true and the new password also passes isPasswordValid.
 * Matching fields with a weak password therefore keep it off.
 */
package login2

import androidx.lifecycle.Observer
import app.dialog.DialogContent
import app.state.PasswordAction
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment
import com.melvalor.core_app.helper.LiveDataEvent
import navutils.navigateTo
import androidx.navigation.fragment.findNavController
import ui.base.ServiceResult
import util.isPasswordValid

/**
 * The new password's results: the confirm button follows the match of both fields; a saved
 * password goes back to the splash; a refused one (used or expired link) shows the error dialog,
 * whose answer also goes back to the splash.
 */
class LoginViewModelObserver(private val fragment: UpdatePasswordFragment) : Observer<LiveDataEvent<ServiceResult>> {
    override fun onChanged(value: LiveDataEvent<ServiceResult>) {
        // A null content ends the call with no change to the screen.
        when (val result = value.getContent() ?: return) {
            ServiceResult.Initial -> fragment.showLoading(fragment.parentFragmentManager)
            ServiceResult.Success -> {
                fragment.hideLoading()
                fragment.updatePasswordBinding.tilFirstPassword.error = fragment.getString(R.string.update_email_invalid_password)
            }
            is PasswordAction.EnableUpdatePassword -> fragment.updatePasswordBinding.btnConfirm.isEnabled =
                result.isEnable && fragment.updatePasswordBinding.inputRegisterPassword.text.toString().isPasswordValid()
            // navigateTo moves only when the splash action is reachable from the current
            // destination, so a repeated submit event does nothing instead of throwing.
            PasswordAction.PasswordSubmit -> {
                fragment.hideLoading()
                fragment.findNavController().navigateTo(UpdatePasswordFragmentDirections.UpdateToSplashAction(false, false, null))
            }
            is ServiceResult.ErrorServices -> {
                fragment.hideLoading()
                fragment.showErrorDialog(
                    DialogContent(
                        isShowLogoIcon = false,
                        iconDialog = R.drawable.ic_error,
                        titleText = fragment.getString(R.string.login_recover_password_new_password_error_title),
                        descriptionText = fragment.getString(R.string.login_recover_password_new_password_error_text),
                        btnPrimary = fragment.getString(R.string.dialog_login_confirm_email_action),
                        btnSecondary = null,
                        textLink = null,
                        disclaimer = null,
                        descriptionBody = null,
                        textLinkBody = null,
                        titleAppearance = null,
                        descriptionAppearance = null
                    )
                )
            }
            else -> fragment.hideLoading()
        }
    }
}
