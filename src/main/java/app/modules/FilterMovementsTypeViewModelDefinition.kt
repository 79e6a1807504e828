package app.modules

import analytics.AnalyticsTracker
import co.g_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import telrotia.FilterMovementsTypeViewModel
import zn.a_2

/**
 * The arity passed to Lambda must match invoke's two parameters. AnalyticsTracker is its only
 * dependency, looked up by class.
 */
internal object FilterMovementsTypeViewModelDefinition : Lambda<FilterMovementsTypeViewModel>(2),
    Function2<g_2, a_2, FilterMovementsTypeViewModel> {
    override fun invoke(scope: g_2, params: a_2): FilterMovementsTypeViewModel {
        return FilterMovementsTypeViewModel(
            analyticsTracker = scope.a(null, AnalyticsTracker::class, null),
        )
    }
}
