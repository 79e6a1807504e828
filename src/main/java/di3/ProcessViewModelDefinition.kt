package di3

import analytics.AnalyticsTracker
import injection.Scope
import parameters.ParametersHolder
import paymentlink.ui.PaymentEstablishmentViewModel

/**
 * Needs only AnalyticsTracker from the scope, with no qualifier; passed parameters are ignored.
 */
internal val ProcessViewModelDefinition: (Scope, ParametersHolder) -> PaymentEstablishmentViewModel = {
  scope,
  _,
  ->

  val viewModel = PaymentEstablishmentViewModel(

    analyticsTracker = scope.a(
      null, AnalyticsTracker::class, null
    )
  )
  viewModel
}
