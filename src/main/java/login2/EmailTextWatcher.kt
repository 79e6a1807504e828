/*
 * Keeps the recovery form's send button enabled only while the email field holds text that
 * validateEmail accepts. It also clears any shown email error on every edit.
 */
package login2

import android.text.Editable
import android.text.TextWatcher
import app.binding.RecoverPasswordBinding
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment
import com.melvalor.core_app.extensions.validateEmail

/**
 * TextWatcher for email input validation
 */
class EmailTextWatcher(
    private val fragment: RecoverPasswordFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val binding = fragment.binding as RecoverPasswordBinding
        // Runs on every edit, so a stale error disappears as soon as the user types.
        binding.tilEmail.error = null
        // The length check reads the field, while validation checks the edited text. The button
        // needs both, with 0 meaning a valid result.
        binding.btnSend.isEnabled = binding.emailInput.text.toString().length > 0 &&
                binding.tilEmail.validateEmail(editable.toString()) == 0
    }
}
