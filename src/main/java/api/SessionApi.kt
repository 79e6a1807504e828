package api

import app.domain.result.ApiResult
import com.melvalor.home.domain.entity.balance.BalancesContent
import com.melvalor.home.domain.entity.balance.WelmeniaContent

/**
 * The liquidation feature flag and the balance and liquidation pages of the balance screens.
 */
interface SessionApi {
    fun isAvailable(): Boolean
    fun clearCache(): Unit

    /**
     * One page of daily or monthly balances (period is the filter value); summary and amount are
     * the optional date and amount filters, query the establishments.
     */
    suspend fun sendVerification(
        page: Int,
        pageSize: Int,
        period: String,
        filterSummary: String?,
        amount: String?,
        query: String?
    ): ApiResult<BalancesContent>

    /**
     * One page of the liquidations of a balance: path is the period filter value and date the
     * "equals,<date>" filter.
     */
    suspend fun submitRequest(
        path: String,
        pageNumber: Int,
        pageSize: Int,
        date: String,
        establishmentsQuery: String?
    ): ApiResult<WelmeniaContent>
}
