/*
 * Builds a PaymentEstablishmentViewModel for Koin, resolving only the AnalyticsTracker from the
 * scope.
 */
package di3

import analytics.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import paymentlink.ui.PaymentEstablishmentViewModel

/**
 * Parameters passed at injection are never read.
 */
internal val ProcessViewModelDefinition: (Scope, ParametersHolder) -> PaymentEstablishmentViewModel = {
  scope,
  _,
  ->

  val viewModel = PaymentEstablishmentViewModel(

    analytics = scope.get(
      AnalyticsTracker::class
    )
  )
  viewModel
}
