/*
 * Translates each password match status into error messages on the current, new and repeat
 * password layouts. Mismatch and repeat messages go through the fragment's own show-error helpers,
 * and only the current-password error is set directly here. Each branch clears just the layouts
 * its status names, so layouts outside that branch keep whatever error they already showed.
 */
package app.changepassword

import com.melvalor.core_app.extensions.clearError
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.dorvelor.mobile.comercios.R
import app.password.PasswordMatchStatus

class PasswordErrorHandler(private val fragment: ChangePasswordFragment) : (PasswordMatchStatus) -> Unit {
    override fun invoke(status: PasswordMatchStatus) {
        when (status) {
            PasswordMatchStatus.NONE -> {
                fragment.binding.tilCurrentPassword.clearError()
                fragment.binding.tilNewPassword.clearError()
                fragment.binding.tilRepeatPassword.clearError()
            }

            // Only the new-password layout is cleared here, and the current-password layout is
            // left as it was.
            PasswordMatchStatus.NO_MATCH -> {
                fragment.binding.tilNewPassword.clearError()
                fragment.showConfirmPasswordError()
            }

            PasswordMatchStatus.REPEATED -> {
                fragment.binding.tilRepeatPassword.clearError()
                fragment.showRepeatedPasswordError()
            }

            // The combined status shows both errors and clears nothing first.
            PasswordMatchStatus.REPEATED_AND_NO_MATCH -> {
                fragment.showConfirmPasswordError()
                fragment.showRepeatedPasswordError()
            }

            // The message is set and then explicitly enabled, and the other two layouts are not
            // touched.
            PasswordMatchStatus.CURRENT_PASS -> {
                fragment.binding.tilCurrentPassword.error =
                    fragment.getString(R.string.change_password_current_pass_error)
                fragment.binding.tilCurrentPassword.isErrorEnabled = true
            }
        }
    }
}
