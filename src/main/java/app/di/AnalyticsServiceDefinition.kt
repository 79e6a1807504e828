/*
 * Koin definition that builds a FirebaseAnalyticsTracker, resolving each of its four constructor
 * arguments by type from the scope.
 */
package app.di

import analytics.FirebaseAnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val AnalyticsServiceDefinition: Scope.(ParametersHolder) -> FirebaseAnalyticsTracker = {
    FirebaseAnalyticsTracker(
        get(),
        get(),
        get(),
        get()
    )
}
