/*
 * Declares suspending calls to fetch the establishment list and to send back a map of
 * establishment keys to boolean flags.
 */
package telnorio

import com.melvalor.domain.entity.ZenroVioEstablishmentData
import app.domain.result.ApiResult

interface ZenroVioEstablishmentRepository {
    suspend fun getEstablishments(): ApiResult<List<ZenroVioEstablishmentData>>
    suspend fun updateEstablishments(establishments: LinkedHashMap<String, Boolean>): ApiResult<*>
}
