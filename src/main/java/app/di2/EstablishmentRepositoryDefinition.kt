package app.di2

import app.data.preferences.SessionStore
import app.domain.repository2.ApiRequestFactory
import app.domain.repository2.ApiResponseParser
import app.repository2.EstablishmentRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the repository over the remote and local establishment sources and the session store
 * resolved from this scope.
 */
internal val EstablishmentRepositoryDefinition: Scope.(ParametersHolder) -> EstablishmentRepositoryImpl = {
    EstablishmentRepositoryImpl(get<ApiResponseParser>(), get<ApiRequestFactory>(), get<SessionStore>())
}
