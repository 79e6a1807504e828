package app.auth

import app.core.result.Result2
import app.domain.repository.EstablishmentsDataSource
import app.query.SummarySource
import com.melvalor.core_app.data.remote.model.response.establishment.EstablishmentModel
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/**
 * Loads the establishments from the remote source, dropping duplicates by id.
 */
class EstablishmentsRepository(
    private val establishmentsServices: SummarySource,
) : EstablishmentsDataSource {

    override suspend fun getEstablishments(): List<EstablishmentsData> {
        return when (val result = establishmentsServices.fetchSummaries()) {
            is Result2.Success -> {
                // Only a success result is mapped; any other result yields an empty list, so
                // callers cannot tell a failure from no establishments.
                val establishments = result.value as List<EstablishmentModel>
                if (establishments.isNotEmpty()) {
                    // Duplicates are dropped before mapping, keeping the first model seen for each
                    // id; models with a null id collapse into one entry.
                    establishments
                        .distinctBy { it.establishmentId }
                        .map {
                        // Missing fields become empty strings, and every entry starts as not
                        // favorite.
                        EstablishmentsData(
                            idEstablishment = it.establishmentId ?: "",
                            fantasyName = it.fantasyName ?: "",
                            address = it.brand ?: "",
                            cuit = it.cuit ?: "",
                            state = it.bank ?: "",
                            businessArea = it.businessArea ?: "",
                            saleType = it.saleMethod ?: "",
                            isFavorite = false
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
