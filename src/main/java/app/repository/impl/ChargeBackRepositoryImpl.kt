/*
 * Fetches a page of charge-back history by forwarding the request unchanged to ChargeBackService.
 */
package app.repository.impl

import app.api.account.ChargeBackService
import app.data.remote.ChargeBackRepository
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackHistoryResponseData
import app.domain.result.ApiResult

class ChargeBackRepositoryImpl(private val dataSource: ChargeBackService) : ChargeBackRepository {

    /**
     * timeSlipPage, pageSize and requestType are passed in the same order, and no paging bounds
     * are checked here.
     */
    override suspend fun getChargeBackHistory(
        timeSlipPage: Int,
        pageSize: Int,
        requestType: String
    ): ApiResult<ChargeBackHistoryResponseData> =
        dataSource.getChargeBackHistory(timeSlipPage, pageSize, requestType)
}
