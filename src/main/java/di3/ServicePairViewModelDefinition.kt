/*
 * Builds a PaymentLinkViewModel for Koin from the AnalyticsTracker and PaymentApi resolved in the
 * given scope.
 */
package di3

import analytics.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import paymentapi.PaymentApi
import paymentlink.ui.PaymentLinkViewModel

/**
 * Parameters are unused, so what gets built depends only on what the scope holds for these two
 * types.
 */
internal val ServicePairViewModelDefinition: (Scope, ParametersHolder) -> PaymentLinkViewModel = {
    scope,
    _,
    ->

    val viewModel = PaymentLinkViewModel(

        analytics = scope.get(
            AnalyticsTracker::class
        ),

        paymentRepository = scope.get(
            PaymentApi::class
        ),
    )
    viewModel
}
