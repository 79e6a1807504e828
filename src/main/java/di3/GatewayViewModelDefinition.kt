/*
 * Builds a PaymentSharedViewModel for Koin from three lookups in the given scope. Each lookup
 * throws when Koin resolves it if that type is not registered in a loaded module.
 */
package di3

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import app.domain.repository.FeedbackRepository
import app.payment.shared.PaymentSharedViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Call parameters are ignored, so every instance gets the same dependencies. The AccountRepository
 * goes in as authenticationRepository.
 */
internal val GatewayViewModelDefinition: (Scope, ParametersHolder) -> PaymentSharedViewModel = {
        scope,
        _,
    ->

    val viewModel = PaymentSharedViewModel(

        analytics = scope.get(
          AnalyticsTracker::class
        ),
        authenticationRepository = scope.get(
            AccountRepository::class
          ),
          feedbackRepository = scope.get(
            FeedbackRepository::class
          )

    )
    viewModel
}
