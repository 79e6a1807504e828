/*
 * Koin definition that builds a login.LoginViewModel, resolving all nine constructor arguments by
 * type and ignoring the passed parameters.
 */
package app.di

import org.koin.core.scope.Scope
import login.LoginViewModel
import org.koin.core.parameter.ParametersHolder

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
