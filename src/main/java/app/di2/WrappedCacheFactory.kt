package app.di2

import network.CommerceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.query.RecordSource
import app.repository2.CachedStore

/**
 * Resolves RecordSource from the scope at creation time and wraps it in CachedStore.
 */
val WrappedCacheFactory: (Scope, ParametersHolder) -> CommerceService = { scope, _ ->
    CachedStore(scope.get<RecordSource>())
}
