package app.di2

import app.repository2.CachedStore
import app.domain.repository.CommerceRepository
import app.domain.repository2.HttpCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves HttpCache from the scope, so an HttpCache binding must exist when this runs.
 */
val WrappedServiceFactory: (Scope, ParametersHolder) -> CommerceRepository = { scope, _ ->
    CachedStore(scope.get<HttpCache>())
}
