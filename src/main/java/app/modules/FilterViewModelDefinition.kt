package app.modules

import analytics.AnalyticsTracker
import co.g_2
import app.filters2.FilterViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import zn.a_2

/**
 * Builds FilterViewModel for the viewModels module, which declares it with the Factory kind.
 */
internal object FilterViewModelDefinition : Lambda<FilterViewModel>(2),
    Function2<g_2, a_2, FilterViewModel> {
    override fun invoke(scope: g_2, params: a_2): FilterViewModel {
        return FilterViewModel(
            analyticsTracker = scope.a(null, AnalyticsTracker::class, null),
        )
    }
}
