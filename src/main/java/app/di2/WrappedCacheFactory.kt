package app.di2

import app.domain.repository2.HttpCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.query.RecordSource
import app.auth.CommercesRepositoryImpl

/**
 * Resolves RecordSource from the scope at creation time and wraps it in CommercesRepositoryImpl.
 */
val WrappedCacheFactory: (Scope, ParametersHolder) -> HttpCache = { scope, _ ->
    CommercesRepositoryImpl(scope.get<RecordSource>())
}
