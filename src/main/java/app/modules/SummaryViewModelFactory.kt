package app.modules

import analytics.AnalyticsTracker
import app.changepassword.ChangePasswordViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.AccountRepository
import app.domain.repository.ChangePasswordRepository
import scope.Scope

/**
 * The tracker comes first, then ChangePasswordRepository, then AccountRepository, following the
 * constructor's parameter order. Each is looked up in the scope without a qualifier.
 */
internal object SummaryViewModelFactory : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel =
     ChangePasswordViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<ChangePasswordRepository>(null, Reflection.getOrCreateKotlinClass(
     ChangePasswordRepository::class.java), null),
     scope.a<AccountRepository>(null, Reflection.getOrCreateKotlinClass(
     AccountRepository::class.java), null))
}
