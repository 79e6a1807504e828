/*
 * Declares one suspending call that returns a list of establishments.
 */
package app.domain.repository2

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

interface ApiResponseParser {
    suspend fun fetchEstablishments(): List<EstablishmentsData>
}
