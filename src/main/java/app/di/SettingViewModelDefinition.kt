/*
 * Koin definition that builds a SettingViewModel from seven dependencies resolved by type;
 * creation fails if any of those types is not registered.
 */
package app.di

import org.koin.core.scope.Scope
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import org.koin.core.parameter.ParametersHolder

val SettingViewModelDefinition: Scope.(ParametersHolder) -> SettingViewModel = {
    SettingViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
