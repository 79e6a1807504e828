/*
 * A TextWatcher that acts only after each edit: it removes any error on both the email and
 * password layouts, then has the fragment recompute the login button state.
 */
package login

import android.text.Editable
import android.text.TextWatcher
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

/** Clears email/password errors on text change. */
class ClearErrorsTextWatcher(val loginFragment: LoginFragment) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        loginFragment.getBinding().tilEmail.error = null
        loginFragment.getBinding().tilPassword.error = null
        loginFragment.updateLoginButtonState()
    }

    /**
     * Both hooks do nothing, so all work runs once per edit in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
