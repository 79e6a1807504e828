package app.di

import scope.Scope
import settings.callbacks.ManagementsViewModel
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val UlViewModelDefinition: Scope.(ParametersHolder) -> ManagementsViewModel = {
    ManagementsViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
