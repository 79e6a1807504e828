/*
 * Holds the login screen state as LiveData and starts each step in viewModelScope. Loading of
 * remote config is handed to LoadLoginFlagsAction and LoadDialogConfigAction, which write the
 * public underscore fields directly. The login itself is handed to LoginFlow. One-shot results
 * reach the screen through uiEvent, wrapped in LiveDataEvent, so login and checkPasswordRecovery
 * report through the same stream. Push setup through evdeNorHelper runs on the calling thread, not
 * in a coroutine.
 */
package login

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.AccountRepository
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import app.domain.repository.FeatureRepository
import app.push.PushConfigListener
import app.push.PushSetup
import app.rolemenu.MenuConfigProvider
import app.state.LoginAction
import com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData
import com.melvalor.core_app.helper.LiveDataEvent
import compliance.store.CatalogStore
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class LoginViewModel(
    analytics: AnalyticsTracker,
    val authenticationRepository: AccountRepository,
    val remoteConfigUseCase: RemoteConfigRepository,
    val establishmentsRepository: EstablishmentRepository,
    val qualificationRepository: FeatureRepository,
    val evdeNorHelper: PushSetup,
    val rolUserFactory: MenuConfigProvider,
    val mainFilterRepository: CyveRioRepository,
    val preferences: CatalogStore
) : AnalyticsViewModel(analytics) {

    /**
     * Read once when the view model is built, so later token changes are not seen here.
     */
    val userId = authenticationRepository.getAccessToken()
    var showForgotPassword = true

    /**
     * The mutable holders are public because the action classes write to them; the read-only views
     * next to them are what is exposed as LiveData.
     */
    val _dialogConfig = MutableLiveData<DialogLoginRemoteConfigData>()
    val dialogConfig: LiveData<DialogLoginRemoteConfigData> = _dialogConfig

    /**
     * Starts false and is set to true only by LoadDialogConfigAction, when no dialog is to be
     * shown.
     */
    val _remoteConfigReady = MutableLiveData(false)
    val remoteConfigReady: LiveData<Boolean> = _remoteConfigReady

    val _uiEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val uiEvent: LiveData<LiveDataEvent<ServiceResult>> = _uiEvent

    val _flags = MutableLiveData<Flags>()
    val flags: LiveData<Flags> = _flags

    data class Flags(val showForgotPassword: Boolean, val showMailRegistration: Boolean)

    fun loadLoginFlags() {
        viewModelScope.launch {
            LoadLoginFlagsAction(this@LoginViewModel).invoke(this)
        }
    }

    fun loadDialogConfig() {
        viewModelScope.launch {
            LoadDialogConfigAction(this@LoginViewModel).invoke(this)
        }
    }

    fun login(email: String, password: String, isSmsEnabled: Boolean, isForgotOtpEnabled: Boolean) {
        // Without SMS the call reports Success at once and LoginFlow never runs, so email and
        // password are not used on that path.
        if (!isSmsEnabled) {
            _uiEvent.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        _uiEvent.value = LiveDataEvent(ServiceResult.Initial)
        viewModelScope.launch {
            LoginFlow(this@LoginViewModel, email, password, isForgotOtpEnabled).execute()
        }
    }


    fun checkPasswordRecovery(forceToLogin: Boolean) {
        // Forcing login skips the remote version check and finishes right away.
        if (forceToLogin) {
            _uiEvent.value = LiveDataEvent(LoginAction.Finish)
            return
        }
        viewModelScope.launch {
            val minRemoteVersion = async {
                remoteConfigUseCase.getMinVersion()
            }.await()
            // A null remote value becomes 0, which gives false below, so no update is asked for.
            val minVersion = (minRemoteVersion?.toLong() ?: 0L)
            // A remote minimum version above 86 asks for an app update
            val hasCorrectVersion = (minVersion > 86L)
            _uiEvent.value = LiveDataEvent(LoginAction.UpdateAppVersion(hasCorrectVersion))
        }
    }

    fun configureEvdeNor(isEvdeNorEnabled: Boolean) {
        if (isEvdeNorEnabled) {
            // The refresh token is read before configuring and is then registered as the user id.
            val refreshToken = authenticationRepository.getRefreshToken()
            val result = kotlin.runCatching {
                evdeNorHelper.evdeNorManager.configure("evdenor_config.json", PushConfigListener(evdeNorHelper))
            }
            if (result.isSuccess) {
                evdeNorHelper.evdeNorManager.registerApp(false)
                evdeNorHelper.evdeNorManager.registerUserId(refreshToken)
                evdeNorHelper.evdeNorManager.setMessageCenterEnabled(true)

                PushSetup.createNotificationChannel(evdeNorHelper.context)
            }
            // Any exception from configure leads to unregisterPush, and the success branch above
            // is then skipped.
            if (result.exceptionOrNull() != null) {
                evdeNorHelper.unregisterPush()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
