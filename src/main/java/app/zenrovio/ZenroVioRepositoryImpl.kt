/*
 * Serves establishment data by passing both repository calls straight to the injected
 * ZenroVioSource and returning its ApiResult unchanged, with no mapping, caching or other state.
 */
package app.zenrovio

import com.melvalor.domain.entity.ZenroVioEstablishmentData
import telnorio.ZenroVioEstablishmentRepository
import zenrovio.source.ZenroVioSource
import app.domain.result.ApiResult

class ZenroVioRepositoryImpl(val dataSource: ZenroVioSource) :
    ZenroVioEstablishmentRepository {
    override suspend fun getEstablishments(): ApiResult<List<ZenroVioEstablishmentData>> {
        // Nothing is caught here, so failures reach the caller only as the source reports them.
        return dataSource.fetchZenroVioEstablishments()
    }

    /**
     * The params map is forwarded as is to sendZenroVio.
     */
    override suspend fun updateEstablishments(params: LinkedHashMap<String, Boolean>): ApiResult<*> {
        return dataSource.sendZenroVio(params)
    }
}
