package di3

import analytics.AnalyticsTracker
import injection.Scope
import parameters.ParametersHolder
import paymentlink.ui.PaymentInstallmentViewModel

/**
 * Needs only AnalyticsTracker from the scope; any parameters passed are ignored.
 */
internal val ClientViewModelDefinition: (Scope, ParametersHolder) -> PaymentInstallmentViewModel = { scope, _ ->
    val viewModel = PaymentInstallmentViewModel(
        analyticsTracker = scope.a(null, AnalyticsTracker::class, null)
    )
    viewModel
}
