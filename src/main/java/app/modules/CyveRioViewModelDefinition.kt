package app.modules

import analytics.AnalyticsTracker
import org.koin.core.scope.Scope
import cyverio.CyveRioViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the CyveRioViewModel from package cyverio; the one in package
 * establishment comes from CyveRioDefinition.
 */
internal object CyveRioViewModelDefinition : Lambda<CyveRioViewModel>(2),
    Function2<Scope, ParametersHolder, CyveRioViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CyveRioViewModel {
        return CyveRioViewModel(
            analytics = scope.get(AnalyticsTracker::class),
        )
    }
}
