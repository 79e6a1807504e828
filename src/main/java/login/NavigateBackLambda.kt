package login

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

/** Hands the login screen's context to the shared navigation helper. */
class NavigateBackLambda(val loginFragment: LoginFragment) : (String) -> Unit {
    /**
     * The string argument is ignored; requireContext throws if the fragment is not attached.
     */
    override fun invoke(p0: String) {
        val context = loginFragment.requireContext()
        b_2.Y(context)
    }
}
