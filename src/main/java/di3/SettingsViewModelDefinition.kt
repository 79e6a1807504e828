/*
 * Builds a BrandSelectViewModel for Koin from the AnalyticsTracker and PaymentApi resolved in the
 * given scope.
 */
package di3

import analytics.AnalyticsTracker
import app.paymentlink.BrandSelectViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import paymentapi.PaymentApi

/**
 * Parameters are ignored. The PaymentApi is passed in under the name paymentRepository.
 */
internal val SettingsViewModelDefinition: (Scope, ParametersHolder) -> BrandSelectViewModel = {
        scope,
        _,
    ->

    val viewModel = BrandSelectViewModel(

        analytics = scope.get(
          AnalyticsTracker::class
        ),

        paymentRepository = scope.get(
          PaymentApi::class
        )
    )
    viewModel
}
