package app.modules

import analytics.AnalyticsTracker
import app.establishment.filter.CyveRioViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import org.koin.core.scope.Scope

/**
 * Two distinct repositories are injected: EstablishmentRepository second and
 * CyveRioRepository third. Both must exist in the scope, alongside the tracker, since
 * the parameters holder is never consulted.
 */
internal object WalletViewModelFactory : Function2<Scope, ParametersHolder, CyveRioViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): CyveRioViewModel =
     CyveRioViewModel(scope.get<AnalyticsTracker>(),
     scope.get<EstablishmentRepository>(),
     scope.get<CyveRioRepository>())
}
