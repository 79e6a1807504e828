/*
 * Posts a Boolean flag event: false for operators, and otherwise a value computed from the fetched
 * user services or from the fetch error.
 */
package settings.callbacks

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import app.domain.result.onError
import app.domain.result.onSuccess
import app.rolemenu.OperatorMenuConfig

internal class LoadUserServices(private val viewModel: SettingViewModel) {
    suspend fun load() {
        if (viewModel.rolUserFactory.getMenuConfig() is OperatorMenuConfig) {
            viewModel.mutableFlagEvent.setValue(LiveDataEvent(false))
        } else {
            viewModel.authenticationRepository.fetchUserServices()
                .onSuccess {
                    if (it != null) {
                        // True when no service is an active FREE one; for example, one active FREE
                        // service posts false. A null list posts nothing.
                        viewModel.mutableFlagEvent.setValue(LiveDataEvent(it.none { service -> service.serviceCode == "FREE" && service.status }))
                    }
                }
                .onError {
                    // A 404 posts true; any other error code posts false.
                    viewModel.mutableFlagEvent.setValue(LiveDataEvent(it.code == 404))
                }
        }
    }
}
