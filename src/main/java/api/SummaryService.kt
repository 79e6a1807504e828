/*
 * One GET listing the commerce's establishments; the list is null when the success body is empty.
 */
package api

import establishment.model.EstablishmentModel
import retrofit2.http.GET

/**
 * Establishments of the logged-in commerce.
 */
interface SummaryService {

    @GET("api/bff-mobile-v2/private/establishments")
    suspend fun fetchSummaries(): List<EstablishmentModel>?
}
