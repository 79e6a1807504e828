/*
 * Koin definition that builds the login2 LoginViewModel from two dependencies resolved by type.
 */
package app.di

import org.koin.core.scope.Scope
import login2.LoginViewModel
import org.koin.core.parameter.ParametersHolder

val SecondSessionStoreViewModelDefinition: Scope.(ParametersHolder) -> LoginViewModel = {
    LoginViewModel(
        get(),
        get()
    )
}
