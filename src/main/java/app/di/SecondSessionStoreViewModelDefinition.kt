package app.di

import scope.Scope
import login2.LoginViewModel
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val SecondSessionStoreViewModelDefinition: Scope.(ParametersHolder) -> LoginViewModel = {
    LoginViewModel(
        get(),
        get()
    )
}
