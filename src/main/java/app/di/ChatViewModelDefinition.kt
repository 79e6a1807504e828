package app.di

import scope.Scope
import login.LoginViewModel
import parameter.ParametersHolder

/**
 * All nine arguments are resolved from this scope, one per get().
 */
val ChatViewModelDefinition: Scope.(ParametersHolder) -> LoginViewModel = {
    LoginViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
