package app.modules

import analytics.AnalyticsTracker
import app.filters2.DayRangeViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import scope.Scope

/**
 * Only an AnalyticsTracker is injected, resolved without qualifier; parameters passed by the
 * caller are ignored.
 */
internal object HistoryViewModelFactory : Function2<Scope, ParametersHolder, DayRangeViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): DayRangeViewModel =
     DayRangeViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null))
}
