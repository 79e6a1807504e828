/*
 * A TextWatcher on the new-password field that sets that field's error after each edit and then
 * has the view model compare it with the confirmation.
 */
package login2

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.R
import util.isPasswordValid
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment

/**
 * Checks the new password as it is typed (the rules of isPasswordValid, nothing outside letters,
 * digits and common symbols) and compares it again with the confirmation.
 */
class PasswordStrengthWatcher(private val fragment: UpdatePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val password = s.toString()
        // The checks run in order and the first hit wins. Empty clears the error, and "abc 1" gets
        // the invalid-character message because a space is outside the class, before strength is
        // tested.
        fragment.updatePasswordBinding.tilFirstPassword.error = when {
            password.isEmpty() -> null
            !password.matches(Regex("[A-Za-z0-9!#\$%&*+.,;:_@?-]*")) -> fragment.getString(R.string.update_email_invalid_char_password)
            !password.isPasswordValid() -> fragment.getString(R.string.update_email_invalid_password)
            else -> null
        }
        fragment.viewModel.checkPasswordMatch(password, fragment.updatePasswordBinding.inputConfirmPassword.text.toString())
    }
}
