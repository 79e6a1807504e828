/*
 * A TextWatcher for the email field that acts after each edit: it clears both field errors,
 * validates the new text on the email layout, then refreshes the login button state.
 */
package login

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import extensions.validateEmail

/** Clears the field errors and validates the email as the user types. */
class EmailTextWatcher(val loginFragment: LoginFragment) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        loginFragment.getBinding().tilEmail.error = null
        loginFragment.getBinding().tilPassword.error = null
        // A null Editable becomes the text "null" through Kotlin's nullable toString, which is
        // then validated.
        loginFragment.getBinding().tilEmail.validateEmail(p0.toString())
        loginFragment.updateLoginButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
