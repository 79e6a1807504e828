/*
 * Acts as a string callback that ignores its argument and works through the settings view model
 * and features callbacks.
 */
package settings.callbacks

import androidx.lifecycle.viewModelScope
import com.melvalor.core_app.domain.entity.Features
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment
import kotlinx.coroutines.launch

/**
 * Refreshes the profile in the background and goes to home.
 */
class ReloadAndGoHome(
        private val fragment: SettingsFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        with(fragment.viewModel) {
            viewModelScope.launch {
                authenticationRepository.fetchProfile()
            }
            // Runs without waiting for the launched fetchProfile to finish, which stays bound to
            // the view model's scope.
            fragment.featuresCallbacks.onFeaturesChanged(Features.HOME, Unit)
        }
    }
}
