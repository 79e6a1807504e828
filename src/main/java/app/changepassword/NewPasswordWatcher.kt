/*
 * After each edit to a watched field, rebuilds the new-password checklist and posts it to the view
 * model as a PasswordState event. Text holding any character outside letters, digits and the
 * listed symbols posts Idle instead. In either case, it then posts REPEATED when the new password
 * equals the current one.
 */
package app.changepassword

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.core_app.extensions.getTextString
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.core_app.helper.LiveDataEvent
import app.password.PasswordMatchStatus
import app.password.UpdatePasswordState
import util.hasSpecialCharacters
import util.isPasswordValid
import util.matchesRegex

class NewPasswordWatcher(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val pass = s.toString()

        // Every character must be a letter, a digit or one of the listed symbols
        if (pass.all { it.isLetterOrDigit() || "[!@#$%^&*()_+\\-=\\{\\}\\[\\]|\\\\:;\"'<>,.?/~`]".contains(it) }) {
            // The range is inclusive, so 8 and 20 characters pass while 7 and 21 fail.
            val hasLength = pass.length in 8..20
            val hasLower = pass.matchesRegex("(.*[a-z].*)")
            val hasCaps = pass.matchesRegex("(.*[A-Z].*)")
            val hasDigits = pass.matchesRegex("^.*\\d.*$")
            val characters = pass.hasSpecialCharacters()
            // Lower and upper case share one flag, so "abcdefg1" reports it false and "Abcdefg1"
            // reports it true.
            viewModel.eventsLive.value =
                LiveDataEvent(UpdatePasswordState.PasswordState(hasLength, hasLower && hasCaps, hasDigits, characters, pass.isPasswordValid()))
        } else {
            viewModel.eventsLive.value = LiveDataEvent(UpdatePasswordState.Idle)
        }

        // This check runs after either branch, so REPEATED is posted even when the text held a
        // rejected character.
        val current = fragment.binding.inputCurrentPass.getTextString()
        val newPass = fragment.binding.inputNewPass.getTextString()
        if (current == newPass) {
            viewModel.strengthLive.value = PasswordMatchStatus.REPEATED
        }

    }
}
