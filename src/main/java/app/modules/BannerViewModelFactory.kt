/*
 * Builds a KeypadViewModel for Koin, resolving its only dependency, the AnalyticsTracker, from the
 * scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.ui.clicks.KeypadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerViewModelFactory : Function2<Scope, ParametersHolder, KeypadViewModel> {
   /**
    * The parameters holder is ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): KeypadViewModel =
     KeypadViewModel(scope.get<AnalyticsTracker>())
}
