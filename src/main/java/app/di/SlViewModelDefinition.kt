package app.di

import app.chargeback.details.ChargeBackDetailsViewModel
import scope.Scope
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val SlViewModelDefinition: Scope.(ParametersHolder) -> ChargeBackDetailsViewModel = {
    ChargeBackDetailsViewModel(
        get(),
        get()
    )
}
