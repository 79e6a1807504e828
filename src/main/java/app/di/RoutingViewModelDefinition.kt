package app.di

import scope.Scope
import features.newuser.click.NewClientViewModel
import parameter.ParametersHolder

/**
 * The view model's single dependency is resolved from this scope.
 */
val RoutingViewModelDefinition: Scope.(ParametersHolder) -> NewClientViewModel = {
    NewClientViewModel(
        get()
    )
}
