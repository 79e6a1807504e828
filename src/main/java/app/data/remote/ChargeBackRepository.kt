package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackHistoryResponseData

import app.domain.result.ApiResult

interface ChargeBackRepository {
    /**
     * Takes the page number first and the page size second, as the implementation forwards them;
     * the last argument is the establishment filter ("in,1001,1002", empty for all).
     */
    suspend fun getChargeBackHistory(page: Int, pageSize: Int, status: String): ApiResult<ChargeBackHistoryResponseData>
}
