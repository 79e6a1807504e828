package app.modules

import analytics.AnalyticsTracker
import app.establishment.filter.CyveRioViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import scope.Scope

/**
 * Two distinct repositories are injected: EstablishmentRepository second and
 * CyveRioRepository third. Both must exist in the scope, alongside the tracker, since
 * the parameters holder is never consulted.
 */
internal object WalletViewModelFactory : Function2<Scope, ParametersHolder, CyveRioViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): CyveRioViewModel =
     CyveRioViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<EstablishmentRepository>(null, Reflection.getOrCreateKotlinClass(
     EstablishmentRepository::class.java), null),
     scope.a<CyveRioRepository>(null, Reflection.getOrCreateKotlinClass(
     CyveRioRepository::class.java), null))
}
