/*
 * One GET for the commerces the user may select; an empty success body comes back as null.
 */
package api

import app.model.commerce.Commerces
import retrofit2.http.GET

/**
 * Commerces (CUITs) the user may operate, for the multi-CUIT selector.
 */
interface RecordService {

    @GET("api/bff-mobile-v2/private/commerces")
    suspend fun fetchRecords(): List<Commerces>?
}
