package di3

import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import app.domain.repository.FeedbackRepository
import app.payment.shared.PaymentSharedViewModel
import injection.Scope
import parameters.ParametersHolder

/**
 * Both repositories are resolved by type with no qualifier, so exactly one binding of each must be
 * visible from this scope.
 */
internal val GatewayViewModelDefinition: (Scope, ParametersHolder) -> PaymentSharedViewModel = {
        scope,
        _,
    ->

    val viewModel = PaymentSharedViewModel(

        analyticsTracker = scope.a(
          null, AnalyticsTracker::class, null
        ),
        accountRepository = scope.a(
            null, AccountRepository::class, null
          ),
          feedbackRepository = scope.a(
            null, FeedbackRepository::class, null
          )

    )
    viewModel
}
