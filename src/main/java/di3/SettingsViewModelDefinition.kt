package di3

import analytics.AnalyticsTracker
import app.paymentlink.BrandSelectViewModel
import injection.Scope
import parameters.ParametersHolder
import paymentapi.PaymentApi

/**
 * Builds BrandSelectViewModel from AnalyticsTracker and PaymentApi taken from the scope;
 * parameters are ignored.
 */
internal val SettingsViewModelDefinition: (Scope, ParametersHolder) -> BrandSelectViewModel = {
        scope,
        _,
    ->

    val viewModel = BrandSelectViewModel(

        analyticsTracker = scope.a(
          null, AnalyticsTracker::class, null
        ),

        paymentApi = scope.a(
          null, PaymentApi::class, null
        )
    )
    viewModel
}
