/*
 * Builds a SetUpViewModel for Koin, with the AnalyticsTracker resolved from the scope as its only
 * dependency.
 */
package app.modules

import analytics.AnalyticsTracker
import app.filters2.SetUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoritesViewModelFactory : Function2<Scope, ParametersHolder, SetUpViewModel> {
   /**
    * The parameters are ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): SetUpViewModel =
     SetUpViewModel(scope.get<AnalyticsTracker>())
}
