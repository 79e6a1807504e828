/*
 * Builds an EstablishmentsRepository directly from the SummarySource resolved in this scope, and
 * leaves the ParametersHolder unused.
 */
package app.di2

import app.auth.EstablishmentsRepository
import app.query.SummarySource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val SummaryRepositoryDefinition: Scope.(ParametersHolder) -> EstablishmentsRepository = {
    EstablishmentsRepository(get<SummarySource>())
}
