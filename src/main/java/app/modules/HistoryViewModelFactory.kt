/*
 * Builds a DayRangeViewModel for Koin, taking only the AnalyticsTracker from the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.filters2.DayRangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryViewModelFactory : Function2<Scope, ParametersHolder, DayRangeViewModel> {
   /**
    * The parameters holder is never read.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): DayRangeViewModel =
     DayRangeViewModel(scope.get<AnalyticsTracker>())
}
