/*
 * Creates the establishments list view model from the Koin scope by resolving the analytics
 * tracker and establishment repository; callers need pass no parameters, since none are read.
 */
package app.viewmodel

import analytics.AnalyticsTracker
import telnorio.ZenroVioEstablishmentRepository
import vallador.ZenroVioEstablishmentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListViewModelDefinition : Function2<Scope, ParametersHolder, ZenroVioEstablishmentsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ZenroVioEstablishmentsViewModel {
        return ZenroVioEstablishmentsViewModel(
            analyticsTracker = scope.get<AnalyticsTracker>(),
            zenroVioRepository = scope.get<ZenroVioEstablishmentRepository>()
        )
    }
}
