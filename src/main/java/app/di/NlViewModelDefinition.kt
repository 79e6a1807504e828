/*
 * Koin definition that builds a CollaboratorsViewModel, resolving its three constructor arguments
 * by type from the scope.
 */
package app.di

import app.collaborators.CollaboratorsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val NlViewModelDefinition: Scope.(ParametersHolder) -> CollaboratorsViewModel = {
    CollaboratorsViewModel(
        get(),
        get(),
        get()
    )
}
