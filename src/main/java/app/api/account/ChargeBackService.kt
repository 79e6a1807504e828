/*
 * Declares one paged suspend read of a chargeback history, returned in ApiResult.
 */
package app.api.account

import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackHistoryResponseData
import app.domain.result.ApiResult

/**
 * Contrato del historial de contracargos.
 */
interface ChargeBackService {
    /**
     * page and size select the slice for the given id.
     */
    suspend fun getChargeBackHistory(page: Int, size: Int, id: String): ApiResult<ChargeBackHistoryResponseData>
}
