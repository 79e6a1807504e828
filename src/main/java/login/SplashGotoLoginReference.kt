/*
 * Routes the splash screen onward when a login navigation event arrives. Unauthenticated users go
 * to onboarding, first logins go to the login screen, and returning users go to the password
 * screen with their stored user. It takes the event's content and maps each LoginNavigation case
 * to one navigate call on the fragment. Any other case does nothing.
 */
package login

import androidx.navigation.ActionOnlyNavDirections
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.SplashFragment
import app.state.LoginNavigation

internal class SplashGotoLoginReference(
  private val fragment: SplashFragment
) : (LiveDataEvent<LoginNavigation>) -> Unit {
  override fun invoke(event: LiveDataEvent<LoginNavigation>) {
    when (val navigation = event.getContent()) {
      LoginNavigation.Unauthenticated ->
          fragment.navigate(ActionOnlyNavDirections(R.id.go_to_appOnBoardingFragment))
      is LoginNavigation.FirstLogin -> {
        val logoutUser = navigation.isLogoutUser
        // A missing dialog becomes NONE because the login destination's customDialog argument is
        // non-null.
        val customDialog = navigation.customDialog ?: CustomDialogData.NONE
        fragment.navigate(
            LoginDirections.GoToLoginFragment(
                isSessionEnd = logoutUser,
                deepLink = navigation.deepLinkNavigation,
                customDialog = customDialog
            )
        )
      }
      is LoginNavigation.SecondLogin -> {
        // The user is passed as mail, the argument the password screen requires.
        fragment.navigate(
            LoginDirections.GoToLoginPasswordFragment(
                mail = navigation.user,
                isSessionEnd = navigation.isCloseSession,
                deepLink = navigation.deepLinkNavigation
            )
        )
      }
      else -> Unit
    }
  }
}
