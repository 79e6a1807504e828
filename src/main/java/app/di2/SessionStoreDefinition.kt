package app.di2

import org.koin.android.ext.koin.androidApplication
import app.data.preferences.SessionStoreImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Wraps the androidApplication() of this scope; no other dependency is resolved.
 */
internal val SessionStoreDefinition: Scope.(ParametersHolder) -> SessionStoreImpl = {
    SessionStoreImpl(androidApplication())
}
