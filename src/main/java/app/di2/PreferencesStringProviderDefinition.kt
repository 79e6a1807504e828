/*
 * Wraps the SessionStore resolved from this scope in a PreferencesStringProvider, and reads no
 * definition parameters.
 */
package app.di2

import app.auth.PreferencesStringProvider
import app.data.preferences.SessionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val PreferencesStringProviderDefinition: Scope.(ParametersHolder) -> PreferencesStringProvider = {
    PreferencesStringProvider(get<SessionStore>())
}
