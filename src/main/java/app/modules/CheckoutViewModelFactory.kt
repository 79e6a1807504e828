/*
 * Builds a DeepLinkViewModel for Koin from three dependencies resolved in the scope, so each one
 * must be registered before the first resolution.
 */
package app.modules

import analytics.AnalyticsTracker
import app.deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.FeatureRepository
import app.domain.repository.LabelProvider
import org.koin.core.scope.Scope

internal object CheckoutViewModelFactory : Function2<Scope, ParametersHolder, DeepLinkViewModel> {
   /**
    * They are passed in order: tracker, FeatureRepository, then LabelProvider.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkViewModel =
     DeepLinkViewModel(scope.get<AnalyticsTracker>(),
     scope.get<FeatureRepository>(),
     scope.get<LabelProvider>())
}
