package settings.callbacks

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import result.onError
import result.onSuccess

/**
 * Posts whether the user has no active "FREE" service; operators always get false without a
 * network call.
 */
internal class LoadUserServices(private val viewModel: SettingViewModel) {
    suspend fun load() {
        if (viewModel.rolUserFactory.currentRol().isOperator()) {
            viewModel.mutableFlagEvent.k(LiveDataEvent(false))
        } else {
            viewModel.authenticationRepository.fetchUserServices()
                .onSuccess {
                    if (it != null) {
                        // A null service list posts nothing, so observers keep their previous
                        // value.
                        viewModel.mutableFlagEvent.k(LiveDataEvent(it.none { service -> service.serviceCode == "FREE" && service.status }))
                    }
                }
                .onError {
                    // A 404 is taken as the user having no services and posts true; any other
                    // error posts false.
                    viewModel.mutableFlagEvent.k(LiveDataEvent(it.code == 404))
                }
        }
    }
}
