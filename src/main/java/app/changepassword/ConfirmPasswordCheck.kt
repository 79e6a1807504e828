/*
 * Posts REPEATED to the view model's strength status when the current and new password fields hold
 * identical text.
 */
package app.changepassword

import com.melvalor.core_app.extensions.getTextString
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import app.password.PasswordMatchStatus

class ConfirmPasswordCheck(private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val current = fragment.binding.inputCurrentPass.getTextString()
        val newPass = fragment.binding.inputNewPass.getTextString()
        // Unequal text posts nothing, so any earlier status stays in place.
        if (current == newPass) viewModel.strengthLive.value = PasswordMatchStatus.REPEATED
    }
}
