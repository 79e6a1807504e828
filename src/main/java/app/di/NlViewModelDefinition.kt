package app.di

import app.collaborators.CollaboratorsViewModel
import scope.Scope
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val NlViewModelDefinition: Scope.(ParametersHolder) -> CollaboratorsViewModel = {
    CollaboratorsViewModel(
        get(),
        get(),
        get()
    )
}
