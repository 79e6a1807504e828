/*
 * Koin definition that builds an InformationSettingsViewModel, resolving both constructor
 * arguments by type from the scope.
 */
package app.di

import app.compliance.settings.InformationSettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val AmViewModelDefinition: Scope.(ParametersHolder) -> InformationSettingsViewModel = {
    InformationSettingsViewModel(
        get(),
        get()
    )
}
