/*
 * Builds a ChangePasswordViewModel for Koin from the AnalyticsTracker, the
 * ChangePasswordRepository and the AccountRepository, all resolved from the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.changepassword.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.AccountRepository
import app.domain.repository.ChangePasswordRepository
import org.koin.core.scope.Scope

internal object SummaryViewModelFactory : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
   /**
    * Arguments follow that order, so the two repositories cannot be swapped; each must be
    * registered, and the parameters are ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel =
     ChangePasswordViewModel(scope.get<AnalyticsTracker>(),
     scope.get<ChangePasswordRepository>(),
     scope.get<AccountRepository>())
}
