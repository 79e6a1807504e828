/*
 * Koin definition that builds a NewUserSuccessViewModel, resolving its three constructor arguments
 * by type from the calling scope.
 */
package app.di

import org.koin.core.scope.Scope
import features.newuser.click.NewUserSuccessViewModel
import org.koin.core.parameter.ParametersHolder

val JlProfileViewModelDefinition: Scope.(ParametersHolder) -> NewUserSuccessViewModel = {
    NewUserSuccessViewModel(
        get(),
        get(),
        get()
    )
}
