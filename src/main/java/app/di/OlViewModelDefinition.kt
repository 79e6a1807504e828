/*
 * Koin definition, visible only inside this module, that builds a CollaboratorDetailViewModel from
 * four dependencies resolved by type.
 */
package app.di

import org.koin.core.scope.Scope
import collaborator.detail.CollaboratorDetailViewModel
import org.koin.core.parameter.ParametersHolder

internal val OlViewModelDefinition: Scope.(ParametersHolder) -> CollaboratorDetailViewModel = {
    CollaboratorDetailViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
