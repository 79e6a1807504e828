/*
 * Implements SummarySource with a SummaryService from the ServiceLocator client, running the fetch
 * on the IO dispatcher and mapping thrown exceptions through toErrorModel.
 */
package app.query

import app.core.result.Result2
import establishment.model.EstablishmentModel
import error.ErrorModel
import api.SummaryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import network.ServiceLocator

class SummarySourceImpl : SummarySource {

    private val summaryService: SummaryService = ServiceLocator.getClient(false)
        .create(SummaryService::class.java)

    override suspend fun fetchSummaries(): Result2< List<EstablishmentModel>> {
        return try {
            withContext(Dispatchers.IO) {
                val response = summaryService.fetchSummaries()
                // Only null fails here, so an empty list still yields Success, unlike the
                // empty-list check in RecordSourceImpl.
                if (response != null) Result2.Success(response)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }
}
