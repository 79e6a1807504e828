package app.di2

import app.api.ApiRequestFactory
import app.api.ApiResponseParser
import app.data.preferences.SessionStore
import app.repository2.UserRepositoryImpl
import co.g_2
import zn.a_2

/**
 * Each argument is resolved by type with null qualifier and parameters, so one binding per type
 * must exist.
 */
internal val UserRepositoryDefinition: g_2.(a_2) -> UserRepositoryImpl = {
    UserRepositoryImpl(
        apiResponseParser = a<ApiResponseParser>(null, ApiResponseParser::class, null),
        apiRequestFactory = a<ApiRequestFactory>(null, ApiRequestFactory::class, null),
        sessionStore = a<SessionStore>(null, SessionStore::class, null)
    )
}
