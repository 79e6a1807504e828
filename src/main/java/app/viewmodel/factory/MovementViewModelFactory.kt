/*
 * Builds UnifiedDetailsViewModel as a Koin definition, resolving its four constructor arguments
 * from the scope by position; the parameters holder is never read.
 */
package app.viewmodel.factory

import api.DocumentApi
import app.ui.details.UnifiedDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remoteconfig.RemoteConfigRepository

object MovementViewModelFactory : Function2<Scope, ParametersHolder, UnifiedDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UnifiedDetailsViewModel = UnifiedDetailsViewModel(
        scope.get(),
        scope.get<DocumentApi>(),
        scope.get(),
        scope.get<RemoteConfigRepository>()
    )
}
