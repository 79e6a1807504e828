package app.di

import scope.Scope
import login2.EmailConfirmationViewModel
import parameter.ParametersHolder

/**
 * Each get() call resolves one constructor argument from this scope.
 */
val SessionStoreViewModelDefinition: Scope.(ParametersHolder) -> EmailConfirmationViewModel = {
    EmailConfirmationViewModel(
        get(),
        get()
    )
}
