package app.di

import appevents.AppsEventLogger
import androidx.navigation.fragment.b_2
import scope.Scope
import parameter.ParametersHolder

/**
 * The logger comes from its factory, fed b_2.e of this scope.
 */
val NavigationHelperDefinition: Scope.(ParametersHolder) -> AppsEventLogger = {
    AppsEventLogger.create(b_2.e(this))
}
