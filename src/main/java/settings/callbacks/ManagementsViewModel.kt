/*
 * Builds the managements settings menu and publishes it through screenState. loadSettings fetches
 * the compliance qualification and the biometric status in parallel, then the remote feature
 * flags, and combines them with the user's menu configuration to pick the items. Observers get
 * Initial, then a ManagementsSettings list, or only Success when offline.
 */
package settings.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.SettingsAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateType
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import analytics.AnalyticsTracker
import app.domain.repository.FeatureRepository
import app.rolemenu.MenuConfig
import app.rolemenu.MenuConfigProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigRepository
import settings.InfoStatus
import settings.SettingsType.ItemSettingsType
import settings.Visibility
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ManagementsViewModel(
    analytics: AnalyticsTracker,
    private val remoteConfigUseCase: RemoteConfigRepository,
    private val qualificationRepository: FeatureRepository,
    private val rolUserFactory: MenuConfigProvider,
) : AnalyticsViewModel(analytics) {
    /**
     * Fetched from the provider once, on first use in a load, and reused afterwards.
     */
    private val rolUser: MenuConfig by lazy { rolUserFactory.getMenuConfig() }
    val screenState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val finishEvent = MutableLiveData<LiveDataEvent<Unit>>()
    val loading = MutableLiveData(true)

    /**
     * When isNetworkAvailable is false no data is loaded: Success is posted at once and no settings
     * list is built.
     */
    fun loadSettings(isNetworkAvailable: Boolean) {
        if (!isNetworkAvailable) {
            screenState.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        // Posted before the coroutine starts, so observers see the loading state within this call.
        screenState.value = LiveDataEvent(ServiceResult.Initial)
        viewModelScope.launch {
            // Both repository calls run concurrently; awaitAll waits for both, so the await calls
            // below return at once.
            val deferredData = async { qualificationRepository.getComplianceQualification() }
            val deferredDataBiometric = async { qualificationRepository.isBiometricEnabled() }
            awaitAll(deferredData, deferredDataBiometric)
            val complianceQualification =
                deferredData.await()?.qualification.orEmpty()
            val isBiometricEnabled = deferredDataBiometric.await()
            // Started only after the first two finish and awaited at once, so this request runs
            // after them, not alongside.
            val featureFlags = async {
                remoteConfigUseCase.getFeatureFlags(
                    listOf(FEATURE_FLAG_PAPER_REQUEST, FEATURE_FLAG_PAYMENT, FEATURE_FLAG_COMPLIANCE),
                )
            }.await()
            // A flag missing from the map defaults to true; a map holding only paperRequest=false
            // hides paper input but keeps payment and compliance on.
            val settings =
                SettingViewModel.FeatureFlagSettings(
                    paperRequestEnable = featureFlags.getOrDefault(FEATURE_FLAG_PAPER_REQUEST, true),
                    zenroVioEnable = featureFlags.getOrDefault(FEATURE_FLAG_PAYMENT, true),
                    complianceEnable = featureFlags.getOrDefault(FEATURE_FLAG_COMPLIANCE, true),
                )
            val items = mutableListOf<ItemSettingsType>()
            // All three must hold; biometric status must be exactly true, so null counts as off.
            if (rolUser.showUsers() && settings.zenroVioEnable && isBiometricEnabled == true) {
                items.add(
                    ItemSettingsType(
                        R.string.settings_title_early_payment,
                        status = Visibility.Visible,
                        image = R.drawable.ic_early_payment_settings,
                    ),
                )
            }
            if (settings.paperRequestEnable) {
                items.add(
                    ItemSettingsType(
                        R.string.settings_title_paper_input,
                        status = Visibility.Visible,
                        image = R.drawable.ic_paper_input_settings,
                    ),
                )
            }
            // NONE leaves the item out; only NOT_SENT gives WARNING, and SENT or any other value
            // gives COMPLETED.
            if (settings.complianceEnable && complianceQualification != ComplianceStateType.NONE.states) {
                val statusType = when (complianceQualification) {
                    ComplianceStateType.SENT.states -> InfoStatus.COMPLETED
                    ComplianceStateType.NOT_SENT.states -> InfoStatus.WARNING
                    else -> InfoStatus.COMPLETED
                }
                items.add(
                    ItemSettingsType(
                        R.string.settings_title_information,
                        status = Visibility.Visible,
                        image = R.drawable.ic_compliance_state,
                        informationStatus = statusType,
                    ),
                )
            }
            // Always added, and always last, so an online load never yields an empty list; with
            // every condition met the order is early payment, paper input, information, change
            // password.
            items.add(
                ItemSettingsType(
                    R.string.settings_change_password,
                    status = Visibility.Visible,
                    image = R.drawable.ic_managements_settings,
                ),
            )
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed.
            screenState.value = LiveDataEvent(SettingsAction.ManagementsSettings(items))
        }
    }

    /**
     * Remote-config keys, used both to request the flags and to look them up in the result.
     */
    companion object {
        private const val FEATURE_FLAG_PAPER_REQUEST = "paperRequest"
        private const val FEATURE_FLAG_PAYMENT = "menuZenroVio"
        private const val FEATURE_FLAG_COMPLIANCE = "compliance"
    }
}
