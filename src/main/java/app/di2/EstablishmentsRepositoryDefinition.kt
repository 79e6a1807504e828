package app.di2

import app.auth.EstablishmentsRepositoryImpl
import app.data.dao.EstablishmentDao
import co.g_2
import zn.a_2

/**
 * Builds the repository over the EstablishmentDao resolved from the same scope.
 */
internal val EstablishmentsRepositoryDefinition: g_2.(a_2) -> EstablishmentsRepositoryImpl = {
    EstablishmentsRepositoryImpl(a<EstablishmentDao>(null, EstablishmentDao::class, null))
}
