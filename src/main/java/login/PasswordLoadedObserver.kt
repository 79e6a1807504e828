/*
 * Observer that calls configureLoginTypeUi on the fragment only when it receives true.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class PasswordLoadedObserver(
    val fragment: LoginPasswordFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) fragment.configureLoginTypeUi()
    }


}
