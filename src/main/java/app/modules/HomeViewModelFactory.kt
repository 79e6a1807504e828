package app.modules

import analytics.AnalyticsTracker
import app.filters2.MonthRangeViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import scope.Scope

/**
 * Only the AnalyticsTracker is resolved; the parameters holder is never read, so definition
 * parameters have no effect.
 */
internal object HomeViewModelFactory : Function2<Scope, ParametersHolder, MonthRangeViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): MonthRangeViewModel =
     MonthRangeViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null))
}
