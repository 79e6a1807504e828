package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import navigation.NavigationUtils

class NavigateBackAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        // Goes to the login screen through a navigation action, not a back-stack pop.
        NavigationUtils.navigate(
            NavigationUtils.findNavController(fragment),
            LoginFragmentDirections.actionGoToLoginFragment()
        )
    }


}
