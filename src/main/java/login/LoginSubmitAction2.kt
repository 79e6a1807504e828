/*
 * Submit action for LoginFragment: when neither the email layout nor the password layout shows an
 * error, it strips accents from both inputs and logs in with them.
 */
package login

import app.ui2.removeAccents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class LoginSubmitAction2(
    val fragment: LoginFragment
) : () -> Unit {

    override fun invoke() {
        if (fragment.getBinding().emailLayout.error == null && fragment.getBinding().passwordLayout.error == null) {
            // The cleaned text is written back into the fields first, so the login call reads the
            // same values the user now sees.
            fragment.getBinding().emailInput.setText(fragment.getBinding().emailInput.text.toString().removeAccents())
            fragment.getBinding().passwordInput.setText(fragment.getBinding().passwordInput.text.toString().removeAccents())

            fragment.getLoginViewModel().login(
                fragment.getBinding().emailInput.text.toString(),
                fragment.getBinding().passwordInput.text.toString(),
                androidx.navigation.fragment.b_2.e0(fragment.requireContext()),
                false
            )
        }
    }


}
