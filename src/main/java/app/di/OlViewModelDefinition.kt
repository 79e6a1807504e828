package app.di

import scope.Scope
import collaborator.detail.CollaboratorDetailViewModel
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val OlViewModelDefinition: Scope.(ParametersHolder) -> CollaboratorDetailViewModel = {
    CollaboratorDetailViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
