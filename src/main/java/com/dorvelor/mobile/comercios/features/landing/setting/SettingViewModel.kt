/*
 * Loads what the settings screen needs: feature flags from remote config, the role menu and the
 * user's services. Results come back through a callback (flags) or through the flagEvent and
 * settingsEvent LiveData. The fetching code lives in FetchFeatureFlags, LoadSettingsLambda and
 * LoadUserServices, which receive this view model; its repositories and mutable LiveData are
 * internal so that code in the same module can reach them.
 */
package com.dorvelor.mobile.comercios.features.landing.setting

import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.AccountRepository
import app.domain.repository.EstablishmentRepository
import app.domain.repository.FeatureRepository
import app.domain.repository.IdProvider
import app.rolemenu.MenuConfigProvider
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import remoteconfig.RemoteConfigRepository
import settings.callbacks.FetchFeatureFlags
import settings.callbacks.LoadSettingsLambda
import settings.callbacks.LoadUserServices
import settings.callbacks.loadSettingCoroutine
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class SettingViewModel(
    analytics: AnalyticsTracker,
    internal val remoteConfigUseCase: RemoteConfigRepository,
    internal val userRepository: IdProvider,
    internal val authenticationRepository: AccountRepository,
    internal val qualificationRepository: FeatureRepository,
    internal val rolUserFactory: MenuConfigProvider,
    internal val establishmentsRepository: EstablishmentRepository
) : AnalyticsViewModel(analytics) {

    internal val mutableFlagEvent = MutableLiveData<LiveDataEvent<Boolean>>()
    /**
     * Same instance as mutableFlagEvent and still typed as MutableLiveData, so holders of the
     * public property can also post to it.
     */
    val flagEvent: MutableLiveData<LiveDataEvent<Boolean>> = mutableFlagEvent

    internal val mutableSettingsEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val settingsEvent: MutableLiveData<LiveDataEvent<ServiceResult>> = mutableSettingsEvent

    /**
     * Read from rolUserFactory once at construction; it is a var so it can be reassigned later.
     */
    var rolUser = rolUserFactory.getMenuConfig()

    suspend fun loadFeatureFlags(onSuccessConfig: (FeatureFlagSettings) -> Unit) {
        // async on viewModelScope followed by an immediate await runs the fetch in the view
        // model's scope, so it is cancelled with the view model, while the caller waits for the
        // map. Each missing key falls back to true; for example, no "paperRequest" entry gives
        // paperRequestEnable = true. A present value that is not a Boolean makes the cast throw.
        viewModelScope.async { FetchFeatureFlags(this@SettingViewModel).fetch() }.await().also {
            onSuccessConfig(
                FeatureFlagSettings(
                    buttonPaymentEnable = it.getOrDefault("menuGeneratePayment", true) as Boolean,
                    paperRequestEnable = it.getOrDefault("paperRequest", true) as Boolean,
                    zenroVioEnable = it.getOrDefault("menuZenroVio", true) as Boolean,
                    selvaLinEnable = it.getOrDefault("menuNow12", true) as Boolean,
                    complianceEnable = it.getOrDefault("compliance", true) as Boolean
                )
            )
        }
    }

    /**
     * Refreshes the role, the local establishments and the features (loadSettingCoroutine), then
     * builds the menu of the role and the flags (LoadSettingsLambda) and posts it on settingsEvent.
     */
    suspend fun loadSettings() {
        loadSettingCoroutine()
        // coroutineScope gives load a scope and does not return until every coroutine launched in
        // it has finished.
        coroutineScope { LoadSettingsLambda(this@SettingViewModel).load(this) }
    }

    /** Posts on flagEvent whether the user lacks an active FREE service (LoadUserServices). */
    suspend fun loadUserServices() = LoadUserServices(this).load()

    companion object

    @Keep
    data class FeatureFlagSettings(
        val buttonPaymentEnable: Boolean = true,
        val paperRequestEnable: Boolean = true,
        val zenroVioEnable: Boolean = true,
        val selvaLinEnable: Boolean = true,
        val complianceEnable: Boolean = true
    )
}
