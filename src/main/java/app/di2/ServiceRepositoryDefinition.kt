package app.di2

import app.data.preferences.SessionStore
import app.query.ServiceRepositoryImpl
import co.g_2
import zn.a_2

/**
 * Only sessionStore is passed by name; the default covers the first parameter.
 */
internal val ServiceRepositoryDefinition: g_2.(a_2) -> ServiceRepositoryImpl = {
    // the first constructor parameter keeps its default value
    ServiceRepositoryImpl(sessionStore = a<SessionStore>(null, SessionStore::class, null))
}
