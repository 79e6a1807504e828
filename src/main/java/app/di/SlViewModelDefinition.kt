/*
 * Koin definition that builds a ChargeBackDetailsViewModel, resolving both constructor arguments
 * by type from the scope.
 */
package app.di

import app.chargeback.details.ChargeBackDetailsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SlViewModelDefinition: Scope.(ParametersHolder) -> ChargeBackDetailsViewModel = {
    ChargeBackDetailsViewModel(
        get(),
        get()
    )
}
