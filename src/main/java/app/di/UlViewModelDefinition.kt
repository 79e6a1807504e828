/*
 * Koin definition that builds a ManagementsViewModel, resolving its four constructor arguments by
 * type from the scope.
 */
package app.di

import org.koin.core.scope.Scope
import settings.callbacks.ManagementsViewModel
import org.koin.core.parameter.ParametersHolder

val UlViewModelDefinition: Scope.(ParametersHolder) -> ManagementsViewModel = {
    ManagementsViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
