package app.modules

import analytics.AnalyticsTracker
import co.g_2
import cyverio.CyveRioViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import zn.a_2

/**
 * Builds the CyveRioViewModel from package cyverio; the one in package
 * establishment comes from CyveRioDefinition.
 */
internal object CyveRioViewModelDefinition : Lambda<CyveRioViewModel>(2),
    Function2<g_2, a_2, CyveRioViewModel> {
    override fun invoke(scope: g_2, params: a_2): CyveRioViewModel {
        return CyveRioViewModel(
            analyticsTracker = scope.a(null, AnalyticsTracker::class, null),
        )
    }
}
