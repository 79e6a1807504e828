package zenrovio.source

import com.melvalor.domain.entity.ZenroVioEstablishmentData
import hd.ApiResult

interface ZenroVioSource {

    suspend fun fetchZenroVioEstablishments(): ApiResult<List<ZenroVioEstablishmentData>>

    /**
     * Items are untyped map entries, so callers must cast the untyped result themselves.
     */
    suspend fun sendZenroVio(items: LinkedHashMap<*, *>): Any
}
