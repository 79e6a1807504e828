/*
 * Builds an EstablishmentsViewModel for Koin from two dependencies resolved in the scope: the
 * AnalyticsTracker and the EstablishmentRepository.
 */
package app.modules

import analytics.AnalyticsTracker
import app.establishments.EstablishmentsViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.EstablishmentRepository
import org.koin.core.scope.Scope

internal object CatalogViewModelFactory : Function2<Scope, ParametersHolder, EstablishmentsViewModel> {
   /**
    * Arguments go in a fixed order, tracker first and repository second, and the parameters holder
    * is never read.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): EstablishmentsViewModel =
     EstablishmentsViewModel(scope.get<AnalyticsTracker>(),
     scope.get<EstablishmentRepository>())
}
