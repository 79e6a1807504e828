package app.api.dashboard

import com.melvalor.home.domain.entity.balance.BalancesContent
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import app.domain.result.ApiResult

/**
 * Contrato de acceso a los datos de liquidaciones por cuenta.
 */
interface WelmeniaService {
    /**
     * Returns one page of settlements of the period filter (daily/monthly) for the date filter
     * and establishments; page and size select the slice.
     */
    suspend fun getWelmenia(
        filter: String, size: Int, page: Int, filterDate: String, establishmentsIds: String?,
    ): ApiResult<WelmeniaContent>

    /**
     * One page of daily or monthly balances, with the date summary and amount filters. The
     * parameter order differs from getWelmenia: size and page come first, then the filter.
     */
    suspend fun getWelmeniaPage(size: Int, page: Int, filter: String, filterDate: String?, filterAmount: String?, establishmentIds: String?): ApiResult<BalancesContent>
}
