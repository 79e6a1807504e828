/*
 * Koin definition that builds a DeepLinkRouter from one dependency resolved by type.
 */
package app.di

import org.koin.core.scope.Scope
import login.DeepLinkRouter
import org.koin.core.parameter.ParametersHolder

val SingleSessionViewModelDefinition: Scope.(ParametersHolder) -> DeepLinkRouter = {
    DeepLinkRouter(
        get()
    )
}
