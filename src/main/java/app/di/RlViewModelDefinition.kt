/*
 * Koin definition that builds the app.chargeback LoginViewModel from three dependencies resolved
 * by type.
 */
package app.di

import app.chargeback.LoginViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val RlViewModelDefinition: Scope.(ParametersHolder) -> LoginViewModel = {
    LoginViewModel(
        get(),
        get(),
        get()
    )
}
