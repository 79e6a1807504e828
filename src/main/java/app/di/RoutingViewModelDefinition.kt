/*
 * Koin definition that builds a NewClientViewModel from one dependency resolved by type.
 */
package app.di

import org.koin.core.scope.Scope
import features.newuser.click.NewClientViewModel
import org.koin.core.parameter.ParametersHolder

val RoutingViewModelDefinition: Scope.(ParametersHolder) -> NewClientViewModel = {
    NewClientViewModel(
        get()
    )
}
