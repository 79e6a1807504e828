/*
 * Builds a CountdownViewModel for Koin whose sole dependency, the AnalyticsTracker, comes from the
 * scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.dialog.CountdownViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : Function2<Scope, ParametersHolder, CountdownViewModel> {
   /**
    * The parameters are never consulted.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): CountdownViewModel =
     CountdownViewModel(scope.get<AnalyticsTracker>())
}
