/*
 * Supplies the payment view model to Koin, resolving analytics, the establishment repository and
 * the feedback repository from the scope while leaving the parameters untouched.
 */
package app.viewmodel

import analytics.AnalyticsTracker
import app.domain.repository.FeedbackRepository
import telnorio.ZenroVioEstablishmentRepository
import vallador.ZenroVioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentViewModelDefinition : Function2<Scope, ParametersHolder, ZenroVioViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ZenroVioViewModel = ZenroVioViewModel(
        analytics = scope.get<AnalyticsTracker>(),
        zenroVioRepository = scope.get<ZenroVioEstablishmentRepository>(),
        feedbackRepository = scope.get<FeedbackRepository>()
    )
}
