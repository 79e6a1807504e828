package app.di

import events.AppsEventLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The logger comes from its factory, fed the androidContext() of this scope.
 */
val NavigationHelperDefinition: Scope.(ParametersHolder) -> AppsEventLogger = {
    AppsEventLogger.create(androidContext())
}
