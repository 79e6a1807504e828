/*
 * Declares one suspending call that returns EstablishmentModel summaries in Result2.
 */
package app.query

import app.core.result.Result2
import establishment.model.EstablishmentModel

interface SummarySource {
    suspend fun fetchSummaries(): Result2<List<EstablishmentModel>>
}
