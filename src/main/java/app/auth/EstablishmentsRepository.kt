/*
 * Fetches establishment summaries from the injected source and turns a successful result into
 * domain entries, one per distinct id. Each null field becomes an empty string and each entry
 * starts unselected. Any result other than success yields an empty list, so callers cannot tell a
 * failure from no data.
 */
package app.auth

import app.core.result.Result2
import app.domain.repository2.ApiResponseParser
import app.query.SummarySource
import establishment.model.EstablishmentModel
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/**
 * Loads the establishments from the remote source, dropping duplicates by id.
 */
class EstablishmentsRepository(
    private val establishmentsServices: SummarySource,
) : ApiResponseParser {

    override suspend fun fetchEstablishments(): List<EstablishmentsData> {
        return when (val result = establishmentsServices.fetchSummaries()) {
            is Result2.Success -> {
                // distinctBy keeps the first entry for each id, and entries with a null id share
                // one key, so ids [A, null, A, null] leave [A, null], mapped to ids "A" and "".
                val establishments = result.value as List<EstablishmentModel>
                if (establishments.isNotEmpty()) {
                    establishments
                        .distinctBy { it.establishmentId }
                        .map {
                        EstablishmentsData(
                            idEstablishment = it.establishmentId ?: "",
                            fantasyName = it.fantasyName ?: "",
                            brand = it.brand ?: "",
                            cuit = it.cuit ?: "",
                            bank = it.bank ?: "",
                            businessArea = it.businessArea ?: "",
                            saleMethod = it.saleMethod ?: "",
                            isSelected = false
                        )
                    }
                } else {
                    emptyList()
                }
            }
            else -> emptyList()
        }
    }
}
