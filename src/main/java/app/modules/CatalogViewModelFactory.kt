package app.modules

import analytics.AnalyticsTracker
import app.establishments.EstablishmentsViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.EstablishmentRepository
import scope.Scope

/**
 * Needs the tracker and EstablishmentRepository from the scope; nothing from the parameters holder
 * is used when building the view model.
 */
internal object CatalogViewModelFactory : Function2<Scope, ParametersHolder, EstablishmentsViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): EstablishmentsViewModel =
     EstablishmentsViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<EstablishmentRepository>(null, Reflection.getOrCreateKotlinClass(
     EstablishmentRepository::class.java), null))
}
