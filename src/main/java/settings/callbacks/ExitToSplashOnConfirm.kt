/*
 * Does the same steps as the back handler: logout, splash navigation with isCloseSection false,
 * then finishing the activity, ignoring its string.
 */
package settings.callbacks

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment

class ExitToSplashOnConfirm(
        private val fragment: SettingsFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        with(fragment) {
            viewModel.authenticationRepository.logout()
            findNavController().navigate(SettingNavigation.GoToSplashAction(false))
            // The activity is finished only after navigation to splash has been requested.
            requireActivity().finish()
        }
    }
}
