package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackHistoryResponseData

import app.domain.result.ApiResult

interface ChargeBackRepository {
    /**
     * Takes the page size first and the page number second.
     */
    suspend fun getChargeBackHistory(pageSize: Int, page: Int, status: String): ApiResult<ChargeBackHistoryResponseData>
}
