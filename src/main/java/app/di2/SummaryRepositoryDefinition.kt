package app.di2

import app.auth.SummaryRepository
import app.query.SummarySource
import co.g_2
import zn.a_2

/**
 * Builds the repository over the SummarySource resolved from this scope.
 */
internal val SummaryRepositoryDefinition: g_2.(a_2) -> SummaryRepository = {
    SummaryRepository(a<SummarySource>(null, SummarySource::class, null))
}
