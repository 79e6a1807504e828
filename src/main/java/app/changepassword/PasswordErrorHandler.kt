package app.changepassword

import com.melvalor.core_app.extensions.clearError
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.dorvelor.mobile.comercios.R
import model.PasswordError

/**
 * Maps each password error status to field errors; a status clears only the fields it does not
 * flag.
 */
class PasswordErrorHandler(private val fragment: ChangePasswordFragment) : (PasswordError) -> Unit {
    override fun invoke(status: PasswordError) {
        when (status) {
            PasswordError.OK -> {
                fragment.binding.tilCurrentPassword.clearError()
                fragment.binding.tilNewPassword.clearError()
                fragment.binding.tilRepeatPassword.clearError()
            }

            // The mismatch error replaces any error on the new password field.
            PasswordError.CONFIRM_PASS -> {
                fragment.binding.tilNewPassword.clearError()
                fragment.showConfirmPasswordError()
            }

            PasswordError.REPEATED -> {
                fragment.binding.tilRepeatPassword.clearError()
                fragment.showRepeatedPasswordError()
            }

            // Both errors are shown and no field is cleared first.
            PasswordError.BOTH -> {
                fragment.showConfirmPasswordError()
                fragment.showRepeatedPasswordError()
            }

            PasswordError.CURRENT_PASS -> {
                // The error text is set before enabling so the layout shows it at once.
                fragment.binding.tilCurrentPassword.error =
                    fragment.getString(R.string.change_password_current_pass_error)
                fragment.binding.tilCurrentPassword.isErrorEnabled = true
            }
        }
    }
}
