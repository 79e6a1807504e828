package di3

import analytics.AnalyticsTracker
import injection.Scope
import parameters.ParametersHolder
import paymentapi.PaymentApi
import paymentlink.ui.PaymentLinkViewModel

/**
 * Builds PaymentLinkViewModel from the scope, ignoring parameters; it fails if AnalyticsTracker or
 * PaymentApi is not registered.
 */
internal val ServicePairViewModelDefinition: (Scope, ParametersHolder) -> PaymentLinkViewModel = {
    scope,
    _,
    ->

    val viewModel = PaymentLinkViewModel(

        analyticsTracker = scope.a(
            null, AnalyticsTracker::class, null
        ),

        paymentApi = scope.a(
            null, PaymentApi::class, null
        ),
    )
    viewModel
}
