package app.di

import scope.Scope
import features.newuser.click.NewUserSuccessViewModel
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val JlProfileViewModelDefinition: Scope.(ParametersHolder) -> NewUserSuccessViewModel = {
    NewUserSuccessViewModel(
        get(),
        get(),
        get()
    )
}
