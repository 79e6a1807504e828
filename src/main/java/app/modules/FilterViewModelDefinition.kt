/*
 * Supplies app.filters2.FilterViewModel to the viewModels module; each call creates a fresh
 * instance wired to the AnalyticsTracker resolved from the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import org.koin.core.scope.Scope
import app.filters2.FilterViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

internal object FilterViewModelDefinition : Lambda<FilterViewModel>(2),
    Function2<Scope, ParametersHolder, FilterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FilterViewModel {
        return FilterViewModel(
            analytics = scope.get(AnalyticsTracker::class),
        )
    }
}
