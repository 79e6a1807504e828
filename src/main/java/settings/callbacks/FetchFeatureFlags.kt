/*
 * Requests five named feature flags from the view model's remote config use case in one suspend
 * call and returns its result.
 */
package settings.callbacks

import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel

internal class FetchFeatureFlags(private val viewModel: SettingViewModel) {
    suspend fun fetch() = viewModel.remoteConfigUseCase.getFeatureFlags(
        listOf(
            "menuGeneratePayment",
            "paperRequest",
            "menuZenroVio",
            "menuNow12",
            "compliance"
        )
    )
}
