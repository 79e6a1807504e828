/*
 * Builds the landing view model for Koin by pulling its analytics tracker, remote config
 * repository and establishment repository from the scope; the parameters holder is ignored.
 */
package app.viewmodel

import analytics.AnalyticsTracker
import remoteconfig.RemoteConfigRepository
import telnorio.ZenroVioEstablishmentRepository
import daldavex.ZenroVioLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DetailViewModelDefinition : Function2<Scope, ParametersHolder, ZenroVioLandingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ZenroVioLandingViewModel {
        // Each scope.get throws at resolution time if its type has no definition in the graph.
        return ZenroVioLandingViewModel(
            analytics = scope.get<AnalyticsTracker>(),
            remoteConfigUseCase = scope.get<RemoteConfigRepository>(),
            zenroVioRepository = scope.get<ZenroVioEstablishmentRepository>()
        )
    }
}
