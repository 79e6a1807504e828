package di3

import analytics.AnalyticsTracker
import app.ui.paymentrefund.PaymentRefundViewModel
import injection.Scope
import parameters.ParametersHolder
import paymentapi.PaymentApi

/**
 * Builds PaymentRefundViewModel from the same two dependencies as the brand selector; parameters
 * are ignored.
 */
internal val HistoryViewModelDefinition: (Scope, ParametersHolder) -> PaymentRefundViewModel = {
        scope,
        _,
    ->

    val viewModel = PaymentRefundViewModel(

        analyticsTracker = scope.a(
          null, AnalyticsTracker::class, null
        ),

        paymentApi = scope.a(
          null, PaymentApi::class, null
        )
    )
    viewModel
}
