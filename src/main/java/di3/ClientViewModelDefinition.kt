/*
 * Builds a PaymentInstallmentViewModel for Koin, taking its only dependency, the AnalyticsTracker,
 * from the resolving scope and ignoring any parameters.
 */
package di3

import analytics.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import paymentlink.ui.PaymentInstallmentViewModel

internal val ClientViewModelDefinition: (Scope, ParametersHolder) -> PaymentInstallmentViewModel = { scope, _ ->
    val viewModel = PaymentInstallmentViewModel(
        analytics = scope.get(AnalyticsTracker::class)
    )
    viewModel
}
