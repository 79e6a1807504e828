package app.modules

import analytics.AnalyticsTracker
import app.establishment.list.EstablishmentSelectionViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.EstablishmentRepository
import scope.Scope

/**
 * Shares the EstablishmentRepository binding with the other establishment view models; each call
 * resolves it from the scope with no qualifier or parameters.
 */
internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, EstablishmentSelectionViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): EstablishmentSelectionViewModel =
     EstablishmentSelectionViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<EstablishmentRepository>(null, Reflection.getOrCreateKotlinClass(
     EstablishmentRepository::class.java), null))
}
