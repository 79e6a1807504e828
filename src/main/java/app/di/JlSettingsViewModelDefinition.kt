/*
 * Koin definition that builds a NewUserViewModel, resolving both constructor arguments by type
 * from the scope.
 */
package app.di

import org.koin.core.scope.Scope
import features.newuser.click.NewUserViewModel
import org.koin.core.parameter.ParametersHolder

val JlSettingsViewModelDefinition: Scope.(ParametersHolder) -> NewUserViewModel = {
    NewUserViewModel(
        get(),
        get()
    )
}
