/*
 * Builds a PaymentLinkDetailsViewModel for Koin by combining the AnalyticsTracker with the
 * PaymentService taken from the scope.
 */
package di3

import analytics.AnalyticsTracker
import app.paymentlink.details.PaymentLinkDetailsViewModel
import app.paymentlink.details.PaymentService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Modules registers PaymentService as a single, so every view model built here within one Koin
 * context receives the same service instance, passed as factory.
 */
internal val SessionViewModelDefinition: (Scope, ParametersHolder) -> PaymentLinkDetailsViewModel = {
        scope,
        _,
    ->

    val viewModel = PaymentLinkDetailsViewModel(

        analytics = scope.get(
          AnalyticsTracker::class
        ),

        factory = scope.get(
          PaymentService::class
        ),
    )
    viewModel
}
