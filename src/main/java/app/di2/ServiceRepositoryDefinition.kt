package app.di2

import app.data.preferences.SessionStore
import app.query.ServiceRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Only preferences is passed by name; the default covers the first parameter.
 */
internal val ServiceRepositoryDefinition: Scope.(ParametersHolder) -> ServiceRepository = {
    // the first constructor parameter keeps its default value
    ServiceRepository(preferences = get<SessionStore>())
}
