package app.modules

import analytics.AnalyticsTracker
import app.deeplink.DeepLinkViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.FeatureRepository
import app.domain.repository.LabelProvider
import scope.Scope

/**
 * Resolves tracker, FeatureRepository and LabelProvider in that order; a missing binding for any
 * of them fails the whole construction, and passed parameters are unused.
 */
internal object CheckoutViewModelFactory : Function2<Scope, ParametersHolder, DeepLinkViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkViewModel =
     DeepLinkViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<FeatureRepository>(null, Reflection.getOrCreateKotlinClass(
     FeatureRepository::class.java), null),
     scope.a<LabelProvider>(null, Reflection.getOrCreateKotlinClass(
     LabelProvider::class.java), null))
}
