package app.di

import scope.Scope
import features.newuser.click.NewUserViewModel
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val JlSettingsViewModelDefinition: Scope.(ParametersHolder) -> NewUserViewModel = {
    NewUserViewModel(
        get(),
        get()
    )
}
