/*
 * Builds a RenlaRelViewModel for Koin from three dependencies resolved in the scope: the tracker,
 * the CommerceRepository and the AccountRepository.
 */
package app.modules

import analytics.AnalyticsTracker
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.AccountRepository
import app.domain.repository.CommerceRepository
import org.koin.core.scope.Scope

internal object RenlaRelViewModelFactory : Function2<Scope, ParametersHolder, RenlaRelViewModel> {
   /**
    * Arguments go in that order; a missing registration for any of them makes resolution fail, and
    * the parameters are ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): RenlaRelViewModel =
     RenlaRelViewModel(scope.get<AnalyticsTracker>(),
     scope.get<CommerceRepository>(),
     scope.get<AccountRepository>())
}
