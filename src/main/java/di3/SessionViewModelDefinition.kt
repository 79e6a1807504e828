package di3

import analytics.AnalyticsTracker
import app.paymentlink.details.PaymentLinkDetailsViewModel
import app.paymentlink.details.PaymentService
import injection.Scope
import parameters.ParametersHolder

/**
 * PaymentService resolves to the shared singleton, so every details view model sees the same
 * service instance.
 */
internal val SessionViewModelDefinition: (Scope, ParametersHolder) -> PaymentLinkDetailsViewModel = {
        scope,
        _,
    ->

    val viewModel = PaymentLinkDetailsViewModel(

        analyticsTracker = scope.a(
          null, AnalyticsTracker::class, null
        ),

        paymentService = scope.a(
          null, PaymentService::class, null
        ),
    )
    viewModel
}
