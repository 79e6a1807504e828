/*
 * Logs the user out, navigates to the splash destination with isCloseSection false, and finishes
 * the hosting activity; the string argument is ignored.
 */
package settings.callbacks

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment

class ExitToSplashOnBack(
        private val fragment: SettingsFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        with(fragment) {
            viewModel.authenticationRepository.logout()
            findNavController().navigate(SettingNavigation.GoToSplashAction(false))
            requireActivity().finish()
        }
    }
}
