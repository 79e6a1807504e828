/*
 * Builds a PaymentRefundViewModel for Koin from the AnalyticsTracker and PaymentApi resolved in
 * the given scope.
 */
package di3

import analytics.AnalyticsTracker
import app.ui.paymentrefund.PaymentRefundViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import paymentapi.PaymentApi

/**
 * Parameters are ignored. The PaymentApi instance is passed in under the name paymentRepository.
 */
internal val HistoryViewModelDefinition: (Scope, ParametersHolder) -> PaymentRefundViewModel = {
        scope,
        _,
    ->

    val viewModel = PaymentRefundViewModel(

        analytics = scope.get(
          AnalyticsTracker::class
        ),

        paymentRepository = scope.get(
          PaymentApi::class
        )
    )
    viewModel
}
