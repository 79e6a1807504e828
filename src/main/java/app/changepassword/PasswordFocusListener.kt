/*
 * Passes focus changes on a password field to handlePasswordFocus, together with a rules binding
 * and an error callback built for the screen chosen by `type`. Type 0 casts the fragment to the
 * change-password screen and wraps it in a ShowFieldErrorAction. Every other type casts to the
 * update-password screen and wraps it in a ShowFieldErrorLambda, and a fragment of any other class
 * throws ClassCastException.
 */
package app.changepassword

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment
import ui.binding.PasswordRulesBinding
import login2.ShowFieldErrorLambda
import util.handlePasswordFocus

class PasswordFocusListener(
    val container: PasswordRulesBinding,
    val fragment: BaseFragment<*, *>,
    val inputLayout: TextInputLayout,
    val type: Int
) : View.OnFocusChangeListener {
    /**
     * The same string resource goes to both error callbacks, so both screens show one message.
     */
    val errorResId = R.string.update_email_invalid_password

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val container = container
                val fragment = fragment as ChangePasswordFragment
                handlePasswordFocus(
                    container,
                    hasFocus,
                    ShowFieldErrorAction(fragment, inputLayout, errorResId)
                )
            }
            else -> {
                val container = container
                val fragment = fragment as UpdatePasswordFragment
                handlePasswordFocus(
                    container,
                    hasFocus,
                    ShowFieldErrorLambda(fragment, inputLayout, errorResId)
                )
            }
        }
    }
}
