/*
 * Builds a MonthRangeViewModel for Koin, resolving just the AnalyticsTracker from the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.filters2.MonthRangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : Function2<Scope, ParametersHolder, MonthRangeViewModel> {
   /**
    * Any parameters passed at injection are ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): MonthRangeViewModel =
     MonthRangeViewModel(scope.get<AnalyticsTracker>())
}
