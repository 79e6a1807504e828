package app.balance.repository

import api.request.BalanceBody
import api.request.BalanceDetailsBody
import app.access.PaymentApi
import app.api.dashboard.WelmeniaService
import app.core.result.Result2
import app.preferences.AppPreferences
import com.melvalor.home.domain.entity.balance.BalancesContent
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import network.ApiResult
import liquidation.model.BalanceContentModel
import liquidation.model.LiquidationContentModel
import w8.g1_2
import java.time.Instant

/**
 * Maps PaymentApi results into domain pages; a null content or liquidation list becomes an empty
 * list, and missing paging numbers become zero.
 */
class BalanceRepositoryImpl(
    private val balanceServices: PaymentApi,
    private val preferences: AppPreferences
) : WelmeniaService {
    // Missing numeric fields in the responses fall back to zero.
    override suspend fun getWelmeniaPage(
        size: Int,
        page: Int,
        filter: String?,
        filterDate: String?,
        filterAmount: String?,
        establishmentIds: String?
    ) = when (val result = balanceServices.fetchItem(
        BalanceBody(
            filter,
            page,
            size,
            filterDate,
            filterAmount,
            establishmentIds
        )
    )) {
        is Result2.Success -> {
            // Unlike getWelmenia, this is a hard cast: a success value of any other type
            // throws a ClassCastException instead of returning a failure.
            val body = result.value as BalanceContentModel
            ApiResult.Success(
                BalancesContent(
                    balances = body
                        .content?.map {
                            // Every missing field becomes zero, so a row with no date gets epoch
                            // zero and cannot be told apart from a real zero amount.
                            BalancesData(
                                g1_2.orDefault(it.date?.toLong()) { 0L },
                                g1_2.orDefault(it.totalNet) { 0.0 },
                                g1_2.orDefault(it.totalGross) { 0.0 },
                                g1_2.orDefault(it.totalFee) { 0.0 },
                                g1_2.orDefault(it.totalTaxes) { 0.0 },
                                g1_2.orDefault(it.totalCostService) { 0.0 },
                                g1_2.orDefault(it.welmeniaQuantity) { 0 }
                            )
                        } ?: emptyList(),
                    number = g1_2.orDefault(body.number) { 0 },
                    size = g1_2.orDefault(body.size) { 0 },
                    totalElements = g1_2.orDefault(body.totalElements) { 0 },
                    totalPages = g1_2.orDefault(body.totalPages) { 0 }
                )
            )
        }

        is Result2.Error -> ApiResult.Failure(g1_2.circaThrowable(result.errorModel))
        else -> ApiResult.Failure()
    }

    /**
     * Parameter order differs from getWelmeniaPage: filter comes before size and page here, so
     * positional callers must match this signature.
     */
    override suspend fun getWelmenia(
        filter: String?,
        size: Int,
        page: Int,
        filterDate: String?,
        establishmentsIds: String?
    ): ApiResult<WelmeniaContent> {
        // A success value that is not a LiquidationContentModel becomes ApiResult.Failure with no
        // cause, as do results that are neither Success nor Error.
        return when (val result =
            balanceServices.fetchSummary(
                BalanceDetailsBody(
                    filter,
                    page, size, filterDate, establishmentsIds
                )
            )) {
            is Result2.Success -> {
                (result.value as? LiquidationContentModel)?.let { body: LiquidationContentModel ->
                    ApiResult.Success(
                        WelmeniaContent(
                            welmenia = body
                                .liquidationList?.map {
                                    // A missing date falls back to the current time, not zero, so
                                    // such a row shows as happening now; empty strings stand in
                                    // for a missing logo or establishment.
                                    LiquidationData(
                                        it.brandLogoUri ?: "",
                                        it.date?.toLong() ?: Instant.now().toEpochMilli(),
                                        it.establishmentId ?: "",
                                        g1_2.orDefault(it.grossTotal) { 0.0 },
                                        g1_2.orDefault(it.netTotal) { 0.0 },
                                        g1_2.orDefault(it.serviceCost) { 0.0 },
                                        g1_2.orDefault(it.taxes) { 0.0 }
                                    )
                                } ?: emptyList(),
                            number = g1_2.orDefault(body.number) { 0 },
                            size = g1_2.orDefault(body.size) { 0 },
                            totalElements = g1_2.orDefault(body.totalElements) { 0 },
                            totalPages = g1_2.orDefault(body.totalPages) { 0 }
                        )
                    )
                } ?: ApiResult.Failure()
            }

            is Result2.Error -> ApiResult.Failure(g1_2.circaThrowable(result.errorModel))
            else -> ApiResult.Failure()
        }
    }
}
