package zenrovio.source

import com.melvalor.domain.entity.ZenroVioEstablishmentData
import app.domain.result.ApiResult

interface ZenroVioSource {

    suspend fun fetchZenroVioEstablishments(): ApiResult<List<ZenroVioEstablishmentData>>

    /**
     * Items map establishment ids to the enabled flag to send.
     */
    suspend fun sendZenroVio(items: LinkedHashMap<String, Boolean>): ApiResult<*>
}
