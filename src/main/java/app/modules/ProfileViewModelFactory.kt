/*
 * Builds an EstablishmentSelectionViewModel for Koin from the AnalyticsTracker and the
 * EstablishmentRepository resolved in the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.establishment.list.EstablishmentSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.EstablishmentRepository
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, EstablishmentSelectionViewModel> {
   /**
    * Each call resolves both again, so whether they are shared depends on how they are registered;
    * the parameters are ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): EstablishmentSelectionViewModel =
     EstablishmentSelectionViewModel(scope.get<AnalyticsTracker>(),
     scope.get<EstablishmentRepository>())
}
