package app.di2

import app.api.EstablishmentApi
import app.repository2.EstablishmentRepositoryImpl
import co.g_2
import zn.a_2

/**
 * Builds the repository over the EstablishmentApi resolved from this scope.
 */
internal val EstablishmentRepositoryDefinition: g_2.(a_2) -> EstablishmentRepositoryImpl = {
    EstablishmentRepositoryImpl(a<EstablishmentApi>(null, EstablishmentApi::class, null))
}
