/*
 * Koin definition that builds an EmailConfirmationViewModel, resolving both constructor arguments
 * by type from the scope.
 */
package app.di

import org.koin.core.scope.Scope
import login2.EmailConfirmationViewModel
import org.koin.core.parameter.ParametersHolder

val SessionStoreViewModelDefinition: Scope.(ParametersHolder) -> EmailConfirmationViewModel = {
    EmailConfirmationViewModel(
        get(),
        get()
    )
}
