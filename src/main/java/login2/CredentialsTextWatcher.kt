/*
 * A TextWatcher for the confirmation field that asks the view model to compare both passwords
 * after every edit.
 */
package login2

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment

/** Compares the confirmation with the new password as it is typed. */
class CredentialsTextWatcher(private val fragment: UpdatePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The new password goes first and the edited confirmation second, the same order
        // PasswordStrengthWatcher uses.
        fragment.viewModel.checkPasswordMatch(fragment.updatePasswordBinding.inputRegisterPassword.text.toString(), s.toString())
    }
}
