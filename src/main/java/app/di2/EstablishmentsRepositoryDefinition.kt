/*
 * Builds an EstablishmentsRepositoryImpl over the EstablishmentDao that is resolved by type from
 * this scope.
 */
package app.di2

import app.auth.EstablishmentsRepositoryImpl
import app.data.dao.EstablishmentDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val EstablishmentsRepositoryDefinition: Scope.(ParametersHolder) -> EstablishmentsRepositoryImpl = {
    EstablishmentsRepositoryImpl(get<EstablishmentDao>())
}
