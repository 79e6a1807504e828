/*
 * Builds a CyveRioViewModel for Koin from three scope lookups: the AnalyticsTracker, the
 * PaymentApi and the MenuConfigProvider.
 */
package di3

import analytics.AnalyticsTracker
import app.filters3.CyveRioViewModel
import app.rolemenu.MenuConfigProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import paymentapi.PaymentApi

/**
 * Parameters are ignored. The PaymentApi goes in as paymentRepository and the MenuConfigProvider
 * as rolUserFactory.
 */
internal val ReportViewModelDefinition: (Scope, ParametersHolder) -> CyveRioViewModel = {
        scope,
        _,
    ->

    val viewModel = CyveRioViewModel(

        analytics = scope.get(
          AnalyticsTracker::class
        ),
        paymentRepository = scope.get(
          PaymentApi::class
        ),
        rolUserFactory = scope.get(
          MenuConfigProvider::class
        )
    )
  viewModel
}
