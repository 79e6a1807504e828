/*
 * Renders change-password view-model events on the fragment. Checklist updates toggle the rule
 * indicators and field errors, and match results gate the confirm button. Success clears stored
 * biometric cipher data and shows a success dialog. Idle shows an invalid-character error, and
 * Empty shows a failure dialog. For a PasswordState event, the confirm button is derived from
 * error flags the layouts already hold, so its result depends on what earlier EnableUpdatePassword
 * events left on the repeat layout.
 */
package app.changepassword

import ui.base.ServiceResult
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.dialog.DialogContent
import app.password.UpdatePasswordState

class PasswordStateHandler(private val fragment: ChangePasswordFragment) : (LiveDataEvent<*>?) -> Unit {
    /**
     * A null event or null content does nothing, while content of any type other than
     * ServiceResult makes the cast throw.
     */
    override fun invoke(t: LiveDataEvent<*>?) {
        (t?.getContent() as ServiceResult?)?.let {
            when (it) {
                is UpdatePasswordState.PasswordState -> {
                    val title = fragment.binding.guidelineConfirmPassword
                    title.run {
                        // A selected indicator marks its rule as met, and the case indicator needs
                        // both lower and upper case.
                        lengthText.isSelected = it.hasLength
                        capsText.isSelected = it.hasUpperCaseOrLowerCase
                        digitsText.isSelected = it.hasDigits
                        charactersText.isSelected = it.hasSpecialCharacters
                    }
                    // Error visibility follows validity directly, but the message text is only
                    // replaced when the password is invalid.
                    fragment.binding.tilNewPassword.isErrorEnabled =
                        !it.hasPasswordValid
                    // The repeat field accepts input only while the new password is valid.
                    fragment.binding.tilRepeatPassword.isEnabled = it.hasPasswordValid
                    if (!it.hasPasswordValid)
                        fragment.binding.tilNewPassword.error =
                            fragment.getString(R.string.update_email_invalid_password)

                    // For example, a valid new password with a repeat layout still showing a
                    // mismatch error keeps the button disabled.
                    fragment.binding.confirmButton.isEnabled =
                        !(fragment.binding.tilNewPassword.isErrorEnabled || fragment.binding.tilRepeatPassword.isErrorEnabled)

                }

                is UpdatePasswordState.EnableUpdatePassword -> {
                    // The button and the repeat-layout error are opposites: a match enables the
                    // button and hides the error, and a mismatch disables the button and sets the
                    // message.
                    fragment.binding.confirmButton.isEnabled = it.isEnable
                    fragment.binding.tilRepeatPassword.isErrorEnabled = !it.isEnable
                    if (!it.isEnable)
                        fragment.binding.tilRepeatPassword.error =
                            fragment.getString(R.string.password_again_error_invalid)
                }

                is UpdatePasswordState.Success -> {
                    it.user.run {
                        // This runs only when the fragment has a biometric helper, and without one
                        // the stored cipher entry is left alone.
                        fragment.biometricHelper?.let { helper ->
                            helper.cryptographyManager.clearCipherWrapperFromSharedPrefs(
                                helper.context,
                                "biometric_prefs",
                                0
                            )
                        }

                        // The dialog description is the user value carried by the Success state.
                        val dialog = DialogContent.DialogGenericBuilder(
                            iconDialog = R.drawable.ic_success,
                            titleText = fragment.getString(R.string.change_password_success_title),
                            titleAppearance = R.style.TextAppearance_Title_M_LowContrast,
                            descriptionText = this,
                            descriptionAppearance = R.style.TextAppearance_Body_S_MidContrast,
                            btnPrimary = fragment.getString(R.string.change_password_btn_confirm_success)
                        )
                        fragment.showMessageDialog(dialog.build())
                    }
                }

                is UpdatePasswordState.Idle -> {
                    // The confirm button is left unchanged here; only the new-password error and
                    // the disabled repeat field mark the rejected text.
                    fragment.binding.tilNewPassword.error = fragment.getString(R.string.update_email_invalid_char_password)
                    fragment.binding.tilNewPassword.isErrorEnabled = true
                    fragment.binding.tilRepeatPassword.isEnabled = false
                }

                // Empty is matched by equality while the other branches test the type, and any
                // other ServiceResult passes through without effect.
                UpdatePasswordState.Empty -> {
                    val dialog = DialogContent.DialogGenericBuilder(
                        iconDialog = R.drawable.ic_error,
                        titleText = fragment.getString(R.string.login_recover_password_new_password_error_title),
                        titleAppearance = R.style.TextAppearance_Title_M_LowContrast,
                        descriptionText = fragment.getString(R.string.login_recover_password_new_password_error_text),
                        descriptionAppearance = R.style.TextAppearance_Body_S_MidContrast,
                        btnPrimary = fragment.getString(R.string.change_password_btn_confirm_error)
                    )

                    fragment.showMessageDialog(dialog.build())
                }
            }
        }
    }
}
