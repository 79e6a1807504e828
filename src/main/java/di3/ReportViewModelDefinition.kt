package di3

import analytics.AnalyticsTracker
import app.filters3.CyveRioViewModel
import app.rolemenu.MenuConfigProvider
import injection.Scope
import parameters.ParametersHolder
import paymentapi.PaymentApi

/**
 * Resolves three dependencies in order; the first one missing from the scope stops creation, and
 * MenuConfigProvider must be registered elsewhere.
 */
internal val ReportViewModelDefinition: (Scope, ParametersHolder) -> CyveRioViewModel = {
        scope,
        _,
    ->

    val viewModel = CyveRioViewModel(

        analyticsTracker = scope.a(
          null, AnalyticsTracker::class, null
        ),
        paymentApi = scope.a(
          null, PaymentApi::class, null
        ),
        menuConfigProvider = scope.a(
          null, MenuConfigProvider::class, null
        )
    )
  viewModel
}
