/*
 * After each edit, asks the view model to check whether the new and repeated passwords match.
 */
package app.changepassword

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment

class ConfirmPasswordWatcher(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Both values are read from the binding rather than from s, so the check always compares
        // the two fields' current text.
        val newPass = fragment.binding.inputNewPass.text.toString()
        val confirmPass = fragment.binding.inputRepeatPass.text.toString()
        fragment.viewModel.validatePasswordsMatch(newPass, confirmPass)
    }
}
