/*
 * Supplies the FilterMovementsTypeViewModel that viewModels registers with the Factory kind, so
 * each request builds a new instance wired to the AnalyticsTracker resolved from the container.
 */
package app.modules

import analytics.AnalyticsTracker
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import telrotia.FilterMovementsTypeViewModel
import org.koin.core.parameter.ParametersHolder

internal object FilterMovementsTypeViewModelDefinition : Lambda<FilterMovementsTypeViewModel>(2),
    Function2<Scope, ParametersHolder, FilterMovementsTypeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FilterMovementsTypeViewModel {
        return FilterMovementsTypeViewModel(
            analytics = scope.get(AnalyticsTracker::class),
        )
    }
}
