package app.di

import scope.Scope
import login.DeepLinkRouter
import parameter.ParametersHolder

/**
 * The router's single dependency is resolved from this scope.
 */
val SingleSessionViewModelDefinition: Scope.(ParametersHolder) -> DeepLinkRouter = {
    DeepLinkRouter(
        get()
    )
}
